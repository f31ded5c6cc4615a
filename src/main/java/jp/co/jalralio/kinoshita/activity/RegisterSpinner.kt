/*
 * Spinner of the registration form (birthplace and blood type); RegisterActivity sets its adapter.
 */
package jp.co.jalralio.kinoshita.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class RegisterSpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs)
