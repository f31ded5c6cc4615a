/*
 * Loads readings, pre-results, icon ads, new-app notices, menu lists and app flags from the server
 * and stores them, and also checks monthly membership. Every loader goes through fetch: Http
 * performs the request, the loader's parse lambda turns the JSON into Realm parameter objects, and
 * it returns a save block that fetch then runs. Parsing finishes before the save block exists, so
 * bad JSON or a missing required key sends control to failure and nothing is written.
 * loadContentsInfo nests a second fetch inside its save block.
 */
package jp.co.jalralio.kinoshita.commons

import android.os.Handler
import android.os.Looper

import org.json.JSONArray
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.jalralio.kinoshita.Prefix
import jp.co.jalralio.kinoshita.model.RealmManager
import jp.co.jalralio.kinoshita.model.SharedPreferencesManager
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams
import jp.co.jalralio.kinoshita.model.realm.IconAdDataParams
import jp.co.jalralio.kinoshita.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.kinoshita.model.realm.PreResultParams
import jp.co.jalralio.kinoshita.model.realm.ProfileParams
import jp.co.jalralio.kinoshita.model.realm.ResultImageParams
import jp.co.jalralio.kinoshita.model.realm.ResultSubMenuParams

// ********************************************************************************************
// 共通処理(通信と保存、月額会員の判定など)
// 通信は別スレッド、保存とコールバックはメインスレッド。通信・解析に失敗したら何も保存せず failure
// ********************************************************************************************
object CommonMethods {

    // 鑑定に送るプロフィール項目(Prefix.useProfiles に加えて)
    private val readingProfiles = listOf("birthtime", "birthtimeUnknown", "targetBirthtime", "targetBirthtimeUnknown")

    /**
     * ナビゲーションに表示する月額会員の状態
     */
    fun getMonthlyContractDateToString(spm: SharedPreferencesManager): String {
        // Non-members get the fixed unregistered label; contractDate is only parsed once
        // membership holds, so an empty date never reaches the parser.
        if (!isMonthlyContracted(spm)) {
            return "月額会員未登録"
        }
        // The stored pattern includes the time of day, while the display pattern shows only the
        // year, month and day in Japanese form.
        val contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.contractDate)
        return "月額会員（${SimpleDateFormat("yyyy年M月d日", Locale.JAPAN).format(contractDate)}登録）"
    }

    /**
     * delay ミリ秒後にメインスレッドで action を実行する
     */
    fun delayProcess(delay: Long, action: () -> Unit) {
        // Posting to the main looper lets callers do UI work in action from any thread; the
        // boolean that postDelayed returns is ignored.
        Handler(Looper.getMainLooper()).postDelayed(action, delay)
    }

    /**
     * 相手のプロフィールが入力済みか
     */
    fun isInputtedTargetProfile(profileParams: ProfileParams): Boolean =
        profileParams.targetFullName != "" && profileParams.targetBirthday != "" && profileParams.targetGender != ""

    /**
     * 月額会員か(登録日から1か月以内)
     */
    fun isMonthlyContracted(spm: SharedPreferencesManager): Boolean {
        // An empty contractDate means no membership.
        if (spm.contractDate == "") {
            return false
        }
        // The limit is the contract time plus one calendar month; Calendar clamps the day, so a
        // contract on the 31st ends on the last day of a shorter next month.
        val limit = Calendar.getInstance()
        limit.time = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.contractDate)
        limit.add(Calendar.MONTH, 1)
        // Date() is the current instant; a time equal to the limit already counts as expired.
        return Date().before(limit.time)
    }

    /**
     * プロフィールを送って鑑定結果を取得し、そのitemcdのサブメニューと画像を保存する
     */
    fun saveResult(realmManager: RealmManager, contentsInfoParams: ContentsInfoParams, profileId: Int, success: () -> Unit, failure: () -> Unit) {
        val itemcd = contentsInfoParams.itemcd
        // An unknown profileId fails at once without any request; the elvis expression returns the
        // Unit that failure() gives.
        val profileParams = realmManager.getProfile(profileId) ?: return failure()
        // linkedMapOf keeps insertion order, so the POST body lists auth, app code and itemcd
        // first and then the profile fields.
        val params = linkedMapOf(
            "authId" to Prefix.resultApiAuthId(), "authPassword" to Prefix.resultApiAuthPassword(),
            "appCode" to contentsInfoParams.appCode, "itemcd" to itemcd
        )
        // Each name maps to its getter by upper-casing the first letter, e.g. "birthtime" calls
        // getBirthtime. A name without such a getter throws NoSuchMethodException before any
        // request is sent. A null value is sent as the string "null".
        for (name in Prefix.useProfiles + readingProfiles) {
            params[name] = ProfileParams::class.java.getMethod("get" + name.substring(0, 1).uppercase() + name.substring(1))
                .invoke(profileParams).toString()
        }
        // params is non-null, so this is a POST; the response must hold both a subMenus and an
        // images array.
        fetch(Prefix.resultUrl(contentsInfoParams.appCode, itemcd), params, failure) { json ->
            val subMenus = json.getJSONArray("subMenus").objects().map {
                ResultSubMenuParams().apply {
                    id = it.getInt("id")
                    // Inside apply, a bare itemcd would name the object's own property, so this.
                    // is needed to assign the outer parameter.
                    this.itemcd = itemcd
                    title = it.optString("title")
                    body = it.getString("body")
                    cardId = it.optString("cardId")
                    imageUrl = it.optString("imageUrl")
                    imageWidth = it.optString("imageWidth")
                    imageHeight = it.optString("imageHeight")
                    imageMode = it.optString("imageMode")
                    imageMarginTop = it.optString("imageMarginTop")
                    imageMarginLeft = it.optString("imageMarginLeft")
                }
            }
            // Each image requires id, motifDataMe and motifDataYou; one missing value aborts the
            // whole save, sub-menus included.
            val images = json.getJSONArray("images").objects().map {
                ResultImageParams().apply {
                    id = it.getInt("id")
                    this.itemcd = itemcd
                    cardID = it.optString("cardID")
                    url = it.optString("url")
                    width = it.optString("width")
                    height = it.optString("height")
                    marginTop = it.optString("marginTop")
                    marginLeft = it.optString("marginLeft")
                    mode = it.optString("mode")
                    motifDataMe = it.getString("motifDataMe")
                    motifDataYou = it.getString("motifDataYou")
                }
            }
            // The save block is returned rather than run, so fetch runs it only after both arrays
            // have parsed without error.
            return@fetch {
                realmManager.saveResult(itemcd, subMenus, images)
                success()
            }
        }
    }

    /**
     * メニューのサブメニュー題名と公開日(プレ結果)を取得して保存する
     */
    fun savePreResult(realmManager: RealmManager, spm: SharedPreferencesManager, appCode: String, itemcd: String, success: () -> Unit, failure: () -> Unit) {
        // No POST params, so this is a GET; every subMenus entry must carry id, subMenuTitle and
        // openedAt.
        fetch(Prefix.preResultUrl(appCode, itemcd), null, failure) { json ->
            val preResults = json.getJSONArray("subMenus").objects().map {
                PreResultParams().apply {
                    id = it.getInt("id")
                    this.itemcd = itemcd
                    subMenuTitle = it.getString("subMenuTitle")
                    openedAt = it.getString("openedAt")
                }
            }
            return@fetch {
                // Saving runs before success so the caller's next step sees the new pre-results.
                realmManager.savePreResult(itemcd, preResults)
                success()
            }
        }
    }

    /**
     * アイコン広告のアプリ一覧を取得して保存する
     */
    fun saveIconAdData(realmManager: RealmManager, success: () -> Unit, failure: () -> Unit) {
        fetch(Prefix.iconAdDataUrl, null, failure) { json ->
            val apps = json.getJSONArray("apps").objects().mapIndexed { index, app ->
                IconAdDataParams().apply {
                    // Ids come from the array position (0, 1, 2, …), not from the JSON.
                    id = index
                    displayName = app.getString("displayName")
                    packageName = app.getString("packageName")
                    projectName = app.getString("projectName")
                }
            }
            return@fetch {
                realmManager.saveIconAdData(apps)
                success()
            }
        }
    }

    /**
     * 新アプリのお知らせ(バージョンと本文)を取得して保存する
     */
    fun saveNewAppInfoGenerator(realmManager: RealmManager, success: () -> Unit, failure: () -> Unit) {
        fetch(Prefix.newAppInfoGeneratorUrl(), null, failure) { json ->
            val newAppInfo = NewAppInfoGeneratorParams().apply {
                // Both version and message are required; SaveNewAppInfoGeneratorAction later
                // compares the saved version with the earlier one.
                version = json.getString("version")
                message = json.getString("message")
            }
            return@fetch {
                realmManager.saveNewAppInfoGenerator(newAppInfo)
                success()
            }
        }
    }

    /**
     * メニュー一覧の更新日を取得し、保存済みのものと違うか未取得ならメニュー一覧を取得して保存する
     */
    fun loadContentsInfo(realmManager: RealmManager, spm: SharedPreferencesManager, appCode: String, success: () -> Unit, failure: () -> Unit) {
        fetch(Prefix.lastUpdateUrl(appCode), null, failure) { json ->
            val lastUpdate = json.getString("lastUpdate")
            return@fetch {
                // The second request is skipped only when the server's lastUpdate equals the
                // stored one and contents for appCode already exist; a matching lastUpdate with an
                // empty store still refetches.
                if (lastUpdate == spm.getLastUpdate(appCode) && realmManager.getContentsInfo(appCode).size > 0) {
                    success()
                } else {
                    // The nested fetch reuses failure, so if this request fails after a successful
                    // first one, failure is reported and the old contents and lastUpdate stay.
                    fetch(Prefix.contentsInfoUrl(appCode), null, failure) { contents ->
                        val contentsInfos = contents.getJSONArray("contents").objects().map {
                            ContentsInfoParams().apply {
                                id = it.getInt("id")
                                this.appCode = appCode
                                itemcd = it.getString("itemcd")
                                name = it.getString("name")
                                caption = it.optString("caption")
                                category = it.optString("category")
                                flags = it.optString("flags")
                                price = it.getString("price")
                                oldPrice = it.getString("oldPrice")
                                person = it.getString("person")
                                recommends = it.optString("recommends")
                                openedAt = it.getString("openedAt")
                                closedAt = it.getString("closedAt")
                                orderNum = it.optString("orderNum")
                            }
                        }
                        return@fetch {
                            realmManager.saveContentsInfo(appCode, contentsInfos)
                            // lastUpdate is recorded only after the contents are saved, so a
                            // failed refresh leaves the old marker and the check at the top
                            // requests the list again next time.
                            spm.setLastUpdate(appCode, lastUpdate)
                            success()
                        }
                    }
                }
            }
        }
    }

    /**
     * アプリの管理データを取得し、広告表示フラグを保存する
     */
    fun loadAppManagerData(spm: SharedPreferencesManager, success: () -> Unit, failure: () -> Unit) {
        fetch(Prefix.appManagerDataUrl, null, failure) { json ->
            val showAdFlag = json.getString("showAdFlag")
            return@fetch {
                // Stored as the raw string from the server, without interpretation.
                spm.showAdFlag = showAdFlag
                success()
            }
        }
    }

    /**
     * 通信して JSON を解析する。parse は解析だけを行い、保存する処理を返す(メインスレッドで実行)。
     * 通信・解析のどちらかに失敗したら保存せず failure
     */
    private fun fetch(prefixUrl: String, postParams: Map<String, String>?, failure: () -> Unit, parse: (JSONObject) -> () -> Unit) {
        // Http delivers the body on the main thread, so parse and the save block both run there.
        val received: (String) -> Unit = { text ->
            val save = try {
                parse(JSONObject(text))
            } catch (e: Exception) {
                null
            }
            if (save == null) failure() else save()
        }
        // A null map selects GET; any map, even an empty one, selects POST.
        if (postParams == null) {
            Http.get(prefixUrl, received, failure)
        } else {
            Http.post(prefixUrl, postParams, received, failure)
        }
    }

    /**
     * Lists the array's entries as objects; getJSONObject throws if an entry is not an object, and
     * fetch turns that into failure.
     */
    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
}
