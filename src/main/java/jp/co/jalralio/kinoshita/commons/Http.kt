/*
 * HTTP client for CommonMethods: get and post both lead to request, which runs HttpURLConnection
 * on a new thread with 15-second timeouts. It hands the UTF-8 body back on the main looper. Any
 * non-200 status or exception becomes failure, so callers never see a status code or an error
 * body. url can redirect every request to another server through a system property.
 */
package jp.co.jalralio.kinoshita.commons

import android.os.Handler
import android.os.Looper

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// ********************************************************************************************
// 通信処理
// ********************************************************************************************
object Http {

    /**
     * Prefix の URL をそのまま返す。システムプロパティ kinoshita.server (例 "http://127.0.0.1:8089")
     * があれば、スキームとホストだけをそれに置き換える
     */
    fun url(prefixUrl: String): String {
        val server = System.getProperty("kinoshita.server") ?: ""
        if (server == "") {
            return prefixUrl
        }
        // trimEnd drops a trailing slash from the server so that the kept path, which starts with
        // a slash, isn't doubled; the path and query string are kept as they are.
        return server.trimEnd('/') + prefixUrl.replaceFirst(Regex("^[a-zA-Z]+://[^/?]*"), "")
    }

    /**
     * GET。通信は別スレッド、結果(本文)はメインスレッドで受け取る。HTTPエラーや通信失敗は failure
     */
    fun get(prefixUrl: String, success: (String) -> Unit, failure: () -> Unit) {
        request(prefixUrl, null, success, failure)
    }

    /**
     * POST (application/x-www-form-urlencoded)。受け取り方は get と同じ
     */
    fun post(prefixUrl: String, params: Map<String, String>, success: (String) -> Unit, failure: () -> Unit) {
        // Keys and values are percent-encoded as UTF-8 and joined with &; an empty map gives an
        // empty body but still a POST.
        val body = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        request(prefixUrl, body, success, failure)
    }

    private fun request(prefixUrl: String, postBody: String?, success: (String) -> Unit, failure: () -> Unit) {
        // The Handler is bound to the main looper, so callbacks run there whatever thread called.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val text: String? = try {
                val connection = URL(url(prefixUrl)).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                if (postBody != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(postBody.toByteArray(Charsets.UTF_8)) }
                }
                try {
                    // Only 200 counts as success; other 2xx codes such as 204 also go to failure.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                    } else {
                        null
                    }
                } finally {
                    // disconnect runs whether the read succeeds or throws.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            // Posting the result back lets success and failure touch views directly.
            handler.post {
                if (text == null) failure() else success(text)
            }
        }.start()
    }
}
