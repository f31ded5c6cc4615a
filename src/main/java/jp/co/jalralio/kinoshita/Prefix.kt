/*
 * Holds the app's settings in one companion object: flags, app identifiers, API credentials, UI
 * messages, menu codes and lists, and functions that assemble endpoint URLs. The then helper picks
 * a value only when a flag is true, and an elvis operator supplies the other case; forDebug uses
 * this to choose the API host and the isTest flag. The URL builders share one pattern:
 * fortuneApiUrl(), then segment(), then the app code and a fixed suffix. The var members are
 * shared, mutable state that any caller can reassign at run time.
 */
package jp.co.jalralio.kinoshita

import android.graphics.Point

/**
 * The class is abstract and has no instance members, so everything is reached statically through
 * the companion, as in Prefix.fortuneApiUrl().
 */
abstract class Prefix {
    companion object {

        /**
         * Being const, the flag fixes at compile time which branch then() takes in fortuneApiUrl
         * and newAppInfoGeneratorUrl.
         */
        const val forDebug = false // デバッグ時にtrue
        const val skipReleasedCheck = false // trueの場合、公開状態のチェックを行わない。
        const val skipMonthlyContractStatusCheck = false // trueの場合、月契約の状態チェックを行わない


        // アプリの情報
        const val appCode = "TRE"
        const val appType = 2
        const val appName = "星野ミライ"
        const val packageName = "jp.co.jalralio.kinoshita"

        // 外部API認証パラメータ
        const val fortuneApiAuthId = "YOUR_FORTUNE_API_AUTH_ID"
        const val fortuneApiAuthPassword = "YOUR_FORTUNE_API_PASSWORD"
        fun resultApiAuthId() = "YOUR_RESULT_API_AUTH_ID"
        fun resultApiAuthPassword() = "YOUR_RESULT_API_PASSWORD"

        const val externalAppCode = "fwreon"
        const val projectName = "HoshinoFortune"

        fun fortuneApiUrl(): String = "https://" + (then(
                forDebug,
                developmentDomain
            ) ?: productionDomain)

        /**
         * Shared path segment that contentsInfoUrl, lastUpdateUrl and preResultUrl all place right
         * after the host.
         */
        fun segment(): String = "external_getsugaku"

        /**
         * For appCode "TRE" this yields the base URL, then
         * "/external_getsugaku/TRE/contents_info".
         */
        fun contentsInfoUrl(appCode: String) = fortuneApiUrl() + "/" + segment() + "/" + appCode + "/contents_info"

        const val fortuneAppNaviUrl = "https://app.vendor.example/osusume/osusumes"
        const val isReviewdMainMessage = "レビューのお願い"

        const val isRecommendMessage = "いつもご利用誠にありがとうございます。こちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。"

        const val inquiryAddress = "info@vendor.example"
        /**
         * This can stay const because it only concatenates a literal with another const string.
         */
        const val appManagerDataUrl = "https://app.vendor.example/AppManager/apps/show?packagename=" + packageName
        const val iconAdDataUrl = "https://app.vendor.example/AppManager/apps/sort/recent?os=android&num=15"

        /**
         * The projectName parameter shadows the companion constant of the same name, so the
         * caller's value is what goes into the image name.
         */
        fun iconAdImageUrl(projectName: String): String =
            "https://hp-img.vendor.example/dev/app/images/Icon@2x-" + projectName + ".png"

        /**
         * The query flag is "true" only when forDebug is on; otherwise then() gives null and the
         * elvis supplies "false".
         */
        fun newAppInfoGeneratorUrl(): String =
            "https://app.vendor.example/NewAppInfoGenerator/json/show?flag[isAndroid]=true&flag[isTest]=" + (then(
                forDebug, "true") ?: "false")

        /**
         * For adNumber 3 the page name ends in "/ad3.html"; the companion's projectName fills the
         * directory.
         */
        fun advertisingUrl(adNumber: Int): String =
            "https://vendor.example/dev/ad_android/" + projectName + "/ad" + adNumber.toString() + ".html"

        // 購入データ送信先
        fun sendPurchaseDataUrl(): String = "https://" + developmentDomain + "/gazer/purchase?"

        // 通信エラーメッセージ
        const val connectionErrorMainMessage = "サーバーとの通信に失敗しました。"
        const val connectionErrorSubMessage = "通信環境をお確かめ下さい。"


        // プロフィール設定時のエラーメッセージ
        const val preResultProfileNothingMainMessage = "プロフィールが登録されていません。"
        const val preResultProfileNothingSubMessage = "OKを押すとプロフィール登録画面へ移動します。"
        const val preResultProfileShortageMainMessage = "プロフィール情報が不足しています。"
        const val preResultProfileShortageSubMessage = "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。"

        // 問い合わせメール本文
        const val mailBody =
                "平素は" + appName + "をご愛顧いただき誠にありがとうございます。\n" +
                        "以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n" + "\n" +
                        "◆端末情報：<description>" + "\n" +
                        "◆メニュー名：" + "\n" +
                        "◆お名前：" + "\n" +
                        "◆お問い合わせ内容：" + "\n" + "\n\n"

        /**
         * Evaluated at compile time from projectName, so the subject changes whenever that
         * constant does.
         */
        const val mailTitle = "問い合わせ：" + projectName

        const val partlyMaxIndexNumber = 3

        // 画面表示サイズ
        const val lineDefaultDisplayWidth = 568
        /**
         * A shared mutable Point; until code assigns a real size, readers see the default of zero
         * for both x and y.
         */
        var displaySize: Point = Point()

        const val dailyFortuneItemcd = "FW007000"
        /**
         * Both the plain and the slide daily-fortune codes hold the same itemcd.
         */
        const val slideDailyFortuneItemcd = "FW007000"
        const val basicFortuneItemcd1 = "FW007100"
        const val basicFortuneItemcd2 = "FW007200"

        // 占い師紹介文
        const val fortuneTellerText1 = "1975年8月12日生まれ 福岡県博多出身。\n占術家。真言宗の僧。\n\n占い師一家に育ち、幼少期は占いの英才教育を受ける。 13年間のサラリーマン生活の中で自分自身を占い、 30歳で起業し飲食店を経営。店に来たお客さんに無料で占いを行い評判を呼ぶ。\n\nのちに福岡市早良区密蔵院にて得度し僧侶となる。占いで運命を変えられることと努力の大切さを身をもって実証し、オリジナル占術「帝王占術」を用いて人々を幸せに導いており、いま最も注目されている占い師の一人である。\n\n\n書籍\n\n『とにかく運がよくなりたい！』\n 扶桑社/2020年9月16日\n\n『強運のメソッド 星野ミライ帝王占術』\n 講談社/2020年10月8日　テレビ（一部）\n\n的中王\n（中京テレビ 2015年1月3日・2016年）\n\nザ・ノンフィクション\n─占う男と占われる女─\n（フジテレビ 2019年2月17日）\n\n羽鳥×宮本 福岡好いとぉ\n（九州朝日放送 2019年11月18日）\n\n突然ですが占ってもいいですか？\n（フジテレビ 2020年4月15日～放送中）\n\n他多数出演\n\n\nラジオ\n\nフォーチュン・レディオ\n（RKBラジオ 2019年1月1日～4日）\n\n♯いおれな（RKBラジオ 2019年10月24日）\n\nリンク（FM福岡 2018年12月25日）\n\n他多数出演\n\n\n公式HP\nhttps://fortune-teller.example/"
        const val fortuneTellerText2 = ""

        const val divinationIntroduction1 = ""
        const val divinationIntroduction2 = ""
        const val divinationIntroduction3 = ""

        // 超能力占い用推奨メニュー
        val seeThroughRecommendItemcd = listOf("FW009200", "FW009300", "FW009400")

        // タロット占い用推奨メニュー
        val tarotRecommendItemcds = listOf("FW009500", "FW009600", "FW009700")

        // 限定メニューgifに表示する文字列
        val gifMenuFirstText = listOf(
                "生まれ持った宿命は変えられませんが、\n運命はあなたの手で変えることができます。",
                "『あの人にこんなにも惹かれるのはなぜ…？』\nそれは2人には確かな宿縁があるからです。",
                "「やっぱ愛やろ！」\nあの人の恋意識やあなたに抱く感情。",
                "結婚を諦めかけているあなた。ちょっと待って！\n大事な日があなたに近づいているばい！"
        )
        /**
         * This list, gifMenuFirstText and gifMenuItemcd each hold four entries, so an index that
         * is valid for one is valid for the other two.
         */
        val gifMenuSecondText = listOf(
                "仕事の成功、幸せな結婚……あなたの願いを\n最強運・帝王数を用いてちかっぱ叶えていきますばい。",
                "あの人が秘めた本当の気持ち、\n恋の現実まで……帝王数で暴き尽くしますばい。",
                "あの人との距離を縮めるためのメッセージを\n帝王数カードで教えますばい。",
                "私の占いによると……\n○○○○年○月○日が、結婚運の転機の日です。"
        )


        // 限定メニューで開始するメニューのitemcd
        val gifMenuItemcd = listOf(
                "FW000100",
                "FW005100",
                "FW008200",
                "FW000400"
        )

        // 購入情報
        const val monthlyContractPurchaseId = "jp.co.jalralio.kinoshita.monthly"
        const val purchaseHeader = ""
        const val skipPurchase = false
        /**
         * A mutable shared value; any caller may overwrite it, and later readers see the last
         * write.
         */
        var appraisalBirthdayValue = ""
        /**
         * fortuneApiUrl uses this host when forDebug is false; developmentDomain is used when it
         * is true and also by sendPurchaseDataUrl.
         */
        const val productionDomain = "app-api.vendor.example"
        const val developmentDomain = "api-test-new.vendor.example"

        const val gcmAddTermUrl = "https://app.vendor.example/GCMServer/register"

        const val onayamiAppCode = "TRN"
        const val concourseResultApiUrl = "https://cc-fortune.jp/api/fwreon/Fortune.php?"
        const val concourseResultSubMenuApiUrl = "https://cc-fortune.jp/api/fwreon/Fortune.SubMenu.php?"
        const val gcmSenderId = "YOUR_GCM_SENDER_ID"
        fun resultUrl(appCode: String, itemcd: String): String {
                val protocol = "https://"
                val host = "service.telsys.jp"
                val path1 = "webapi"
                val path2 = "fwreon"
                val path3 = "SenpoResult"
                // then(false, "_test2") always returns null, so the elvis adds an empty string and
                // path1 appears with no suffix.
                return protocol + host + "/" + path1 + (then(false, "_test2") ?: "") + "/" + path2 + "/" + path3
            }
        /**
         * Six profile keys: the user's name, birthday and gender, then the same three prefixed
         * with "target" for the other person.
         */
        val useProfiles: ArrayList<String> = arrayListOf(
            "fullName", "birthday", "gender","targetFullName", "targetBirthday", "targetGender")

        /**
         * Follows the same base/segment/appCode pattern as contentsInfoUrl, ending in
         * "/last_update".
         */
        fun lastUpdateUrl(appCode: String) = fortuneApiUrl() + "/" + segment() + "/" + appCode + "/last_update"

        /**
         * Its only entry, "官能", also appears in menuCategories, so it can be matched against those
         * category names.
         */
        val hasProblemAppleReviewCategory: ArrayList<String> = arrayListOf("官能")

        /**
         * Unlike the other builders, this one inserts the itemcd between the app code and
         * "/preresult".
         */
        fun preResultUrl(appCode: String, itemcd: String) = fortuneApiUrl() + "/" + segment() + "/" + appCode + "/" + itemcd + "/preresult"

        val menuCategories = arrayListOf("完全無料", "特別パック", "年運", "人生", "出会い", "恋愛", "不倫", "復縁", "結婚", "仕事", "あの人の気持ち", "片想い", "2人の宿縁", "官能", "恋の行方", "苦しい恋", "復活愛", "特別価格あの人の気持ち", "離婚", "金運")
        /**
         * Index 0 is "不明", and indexes 1 to 47 follow the standard prefecture order, so for
         * example index 13 is "東京都". Because the list is a var ArrayList, both its contents and
         * the reference can change at run time.
         */
        var fromPrefList = arrayListOf(
                "不明"
                , "北海道"
                , "青森県"
                , "岩手県"
                , "宮城県"
                , "秋田県"
                , "山形県"
                , "福島県"
                , "茨城県"
                , "栃木県"
                , "群馬県"
                , "埼玉県"
                , "千葉県"
                , "東京都"
                , "神奈川県"
                , "新潟県"
                , "富山県"
                , "石川県"
                , "福井県"
                , "山梨県"
                , "長野県"
                , "岐阜県"
                , "静岡県"
                , "愛知県"
                , "三重県"
                , "滋賀県"
                , "京都府"
                , "大阪府"
                , "兵庫県"
                , "奈良県"
                , "和歌山県"
                , "鳥取県"
                , "島根県"
                , "岡山県"
                , "広島県"
                , "山口県"
                , "徳島県"
                , "香川県"
                , "愛媛県"
                , "高知県"
                , "福岡県"
                , "佐賀県"
                , "長崎県"
                , "熊本県"
                , "大分県"
                , "宮崎県"
                , "鹿児島県"
                , "沖縄県"
        )

        val inputEditTextLength = 8

        /**
         * A mutable shared list; entries added or removed here affect every reader.
         */
        var bloodList = arrayListOf("A型", "B型", "O型", "AB型")
        /**
         * 任意の条件（論理値）によって、別の任意の値を得る
         *
         * @param condition 条件（true: 成立, false: 不成立）
         * @param other 条件が成立した場合に得られる値（不成立は null）
         *
         * 条件が成立した場合は other を、不成立の場合は null を返す
         */
        public fun <T> then(condition: Boolean, other: T): T? {
            // Callers pair this with ?: to get an if/else value, as in then(flag, a) ?: b. If
            // other is itself null, the result looks the same as a false condition.
            return if (condition) other else null
        }

    }


}
