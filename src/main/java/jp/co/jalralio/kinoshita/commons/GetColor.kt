package jp.co.jalralio.kinoshita.commons

import android.content.Context
import android.support.v4.content.ContextCompat

/**
 * 色リソースの色を取得する
 */
fun getColor(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
