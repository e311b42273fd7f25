/*
 * Stand-in for the Syvodex backend (the REST API behind data/syvodex/SyvodexApiService.kt), which
 * can't be had. A small working server on this machine's loopback: accounts with checked
 * passwords, tokens, claim codes, progress per user and course, video reset, certificate requests,
 * and the static files that the catalog's URLs name (GET /files/<path> from a files folder).
 * It grants no permission and no licence: only test code may seed one (grantPermission).
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.imageio.ImageIO

class SyvodexServer(port: Int = 0, private val filesRoot: File = File("src/main/assets/resourceFiles")) {

    private class HttpError(val status: Int, message: String) : Exception(message)

    private class Account(
        val email: String, val firstName: String, val lastName: String, val password: String
    ) {
        val permissions = mutableListOf<String>()
        val courses = linkedMapOf<String, Course>()
        val purchases = mutableListOf<Map<String, Any?>>()
        fun course(id: String) = courses.getOrPut(id) { Course(id) }
    }

    private class Course(val id: String) {
        val videos = linkedSetOf<String>()
        val lessons = linkedSetOf<String>()
        val documents = linkedSetOf<String>()
        /** One record per quiz uuid: the summary (Test) and the progress (questions) merged. */
        val quizzes = linkedMapOf<String, MutableMap<String, Any?>>()
        val certificates = linkedMapOf<String, Map<String, Any?>>()
    }

    private class Claim(val id: String, var token: String? = null)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val accounts = linkedMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Account>()
    private val claims = mutableMapOf<String, Claim>()
    private var nextCertificateId = 1
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        http.createContext("/") { exchange -> handle(exchange) }
    }

    /** The address the app's base URL setting points at, ending in a slash. */
    val baseUrl: String
        get() = "http://localhost:${http.address.port}/"

    fun start(): SyvodexServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Test seeding: the server itself never grants a permission. */
    @Synchronized
    fun grantPermission(email: String, permission: String) {
        accounts.getValue(email).permissions += permission
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, body, type) = try {
            route(exchange)
        } catch (e: HttpError) {
            Triple(e.status, json.toJson(mapOf("message" to e.message)).toByteArray(), "application/json")
        } catch (e: Exception) {
            Triple(400, json.toJson(mapOf("message" to e.toString())).toByteArray(), "application/json")
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun route(exchange: HttpExchange): Triple<Int, ByteArray, String> {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (method == "GET" && path.startsWith("files/")) return serveFile(path.removePrefix("files/"), exchange)
        val api = path.removePrefix("api/mobile/").split('/')
        val body by lazy { readBody(exchange) }
        val account by lazy {
            tokens[exchange.requestHeaders.getFirst("x-syvodex-token")] ?: throw HttpError(401, "Not authorized")
        }
        val reply: Any? = when {
            method == "POST" && api == listOf("public", "v2", "authenticate") -> authenticate(body)
            method == "POST" && api == listOf("public", "v2", "register") -> register(body)
            method == "GET" && api == listOf("v2", "authorize") -> authorizeResponse(account, tokenOf(exchange))
            method == "GET" && api == listOf("v2", "code") -> newClaimCode()
            method == "GET" && api.size == 3 && api[1] == "code" -> claimStatus(api[2])
            method == "POST" && api.size == 4 && api[1] == "code" && api[3] == "mobile" -> claim(api[2], account)
            method == "POST" && api == listOf("v2", "android", "acquire") -> { account.purchases += body; null }
            method == "POST" && api == listOf("v2", "progress", "test") -> {
                saveQuizzes(account, body)
                authorizeResponse(account, tokenOf(exchange))
            }
            method == "GET" && api == listOf("v2", "certificate") -> return certificateFile(account, query)
            method == "POST" && api == listOf("v2", "certificate") -> requestCertificate(account, body)
            api.size >= 4 && api[2] == "progress" -> progress(method, account.course(api[1]), api.drop(3), body, query)
            else -> throw HttpError(404, "No such endpoint: $method /$path")
        }
        return Triple(200, if (reply == null) ByteArray(0) else json.toJson(reply).toByteArray(), "application/json")
    }

    private fun tokenOf(exchange: HttpExchange) = exchange.requestHeaders.getFirst("x-syvodex-token")

    @Suppress("UNCHECKED_CAST")
    private fun readBody(exchange: HttpExchange): Map<String, Any?> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) emptyMap() else wholeNumbers(json.fromJson(text)) as Map<String, Any?>
    }

    /** Moshi reads every JSON number as a Double; the API's numbers are ids, counts and times. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.floor(value) && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associate { it.key.toString() to wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }

    private fun Map<String, Any?>.text(key: String) =
        (this[key] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "Missing $key")

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.strings(key: String) = (this[key] as? List<String>) ?: throw HttpError(400, "Missing $key")

    private fun newToken(account: Account) = UUID.randomUUID().toString().also { tokens[it] = account }

    private fun authenticate(body: Map<String, Any?>): Map<String, Any?> {
        val account = accounts[body.text("username").lowercase()]
        if (account == null || account.password != body["password"]) throw HttpError(401, "Invalid email or password")
        return mapOf("token" to newToken(account))
    }

    private fun register(body: Map<String, Any?>): Map<String, Any?> {
        val email = body.text("email").lowercase()
        if (email in accounts) throw HttpError(409, "An account with this email already exists")
        val account = Account(email, body.text("firstName"), body.text("lastName"), body.text("password"))
        accounts[email] = account
        return authorizeResponse(account, newToken(account))
    }

    private fun authorizeResponse(account: Account, token: String?) = mapOf(
        "user" to mapOf("email" to account.email, "firstName" to account.firstName, "lastName" to account.lastName, "school" to ""),
        "permissions" to account.permissions,
        "token" to token,
        "courseProgress" to account.courses.values.map { courseProgress(it) },
        "licenses" to emptyList<Any>()
    )

    private fun courseProgress(course: Course) = mapOf(
        "videosWatched" to course.videos.toList(),
        "tests" to course.quizzes.values.map { quiz ->
            quiz.filterKeys { it in TEST_KEYS } + ("webAppId" to (quiz["webAppId"] ?: quiz["courseType"]))
        },
        "interactiveLessonsCompleted" to course.lessons.toList(),
        "quizzesTaken" to course.quizzes.keys.toList(),
        "documentsRead" to course.documents.toList(),
        "id" to course.id,
        "deletedTests" to deletedQuizzes(course),
        "certificates" to course.certificates
    )

    private fun deletedQuizzes(course: Course) = course.quizzes.filterValues { it["isDeleted"] == true }.keys.toList()

    private fun newClaimCode(): Map<String, Any?> {
        val code = generateSequence { CODE_LETTERS.random() }.take(6).joinToString("")
            .takeIf { it !in claims } ?: return newClaimCode()
        val claim = Claim(UUID.randomUUID().toString()).also { claims[code] = it }
        return mapOf(
            "code" to code, "qrUrl" to "${baseUrl}files/claim/$code.png", "webFormUrl" to "${baseUrl}claim",
            "webClaimUrl" to "${baseUrl}claim/$code", "id" to claim.id
        )
    }

    private fun claimStatus(code: String): Map<String, Any?> {
        val claim = claims[code] ?: throw HttpError(404, "Unknown code")
        return mapOf("success" to (claim.token != null), "message" to if (claim.token != null) "Claimed" else "Waiting",
            "token" to claim.token)
    }

    private fun claim(code: String, account: Account): Map<String, Any?> {
        val claim = claims[code] ?: throw HttpError(404, "Unknown code")
        if (claim.token != null) throw HttpError(409, "This code has already been claimed")
        claim.token = newToken(account)
        return mapOf("success" to true, "message" to "Device activated", "code" to code)
    }

    /** Tests (the summaries) and quiz progress (with questions) both post here; both carry the quiz uuid. */
    @Suppress("UNCHECKED_CAST")
    private fun saveQuizzes(account: Account, body: Map<String, Any?>) {
        for (item in body["testResultRequests"] as? List<Map<String, Any?>> ?: throw HttpError(400, "Missing testResultRequests")) {
            val courseId = (item["webAppId"] ?: item["courseType"] ?: "") as String
            val quiz = account.course(courseId).quizzes.getOrPut(item.text("uuid")) { mutableMapOf() }
            val deleted = quiz["isDeleted"] == true || item["isDeleted"] == true
            quiz.putAll(item.filterValues { it != null })
            quiz["isDeleted"] = deleted
        }
    }

    private fun progress(method: String, course: Course, rest: List<String>, body: Map<String, Any?>,
                         query: Map<String, String>): Any? = when {
        method == "GET" && rest == listOf("video") -> course.videos.toList()
        method == "POST" && rest == listOf("video") -> courseProgress(course.apply { videos += body.strings("videosCompleted") })
        method == "POST" && rest == listOf("video", "reset") -> courseProgress(course.apply { videos.clear() })
        method == "POST" && rest == listOf("interactive_lesson") ->
            courseProgress(course.apply { lessons += body.strings("interactiveLessonsCompleted") })
        method == "POST" && rest == listOf("document") -> courseProgress(course.apply { documents += body.strings("documentsRead") })
        method == "GET" && rest == listOf("test") -> {
            val page = query["page"]?.toInt() ?: 0
            val length = query["length"]?.toInt() ?: 50
            val all = course.quizzes.values.filter { it["isDeleted"] != true }
            mapOf("total" to all.size, "length" to length, "page" to page, "deletedTests" to deletedQuizzes(course),
                "data" to all.drop(page * length).take(length).map { testResult(it, query["includeQuestions"] == "true") })
        }
        method == "GET" && rest.size == 2 && rest[0] == "test" ->
            testResult(course.quizzes[rest[1]] ?: throw HttpError(404, "Unknown quiz"), true)
        else -> throw HttpError(404, "No such progress endpoint")
    }

    /** A quiz as the API reports it: times as ISO 8601 UTC, durations as strings. */
    private fun testResult(quiz: Map<String, Any?>, includeQuestions: Boolean): Map<String, Any?> {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val begin = quiz["beginTime"] as? Long ?: 0L
        val end = quiz["endTime"] as? Long
        return mapOf(
            "uuid" to quiz["uuid"], "beginTime" to iso.format(Date(begin)), "endTime" to end?.let { iso.format(Date(it)) },
            "testType" to quiz["testType"], "courseType" to (quiz["courseType"] ?: quiz["webAppId"]),
            "correct" to quiz["correct"], "totalQuestions" to (quiz["totalQuestions"] ?: 0),
            "totalTimeMillis" to (quiz["totalTimeMillis"] ?: end?.minus(begin))?.toString(),
            "answered" to (quiz["answered"] ?: 0), "sessionType" to (quiz["sessionType"] ?: ""),
            "questions" to if (includeQuestions) quiz["questions"] ?: emptyList<Any>() else null
        )
    }

    private fun requestCertificate(account: Account, body: Map<String, Any?>): Map<String, Any?> {
        val type = body.text("certificationType")
        val id = nextCertificateId++
        val created = System.currentTimeMillis()
        val certificate = mapOf(
            "class" to "Certificate", "created" to created, "entityId" to id.toString(),
            "jpgUrl" to "${baseUrl}api/mobile/v2/certificate?certificateId=$id&fileType=jpg",
            "pdfUrl" to "${baseUrl}api/mobile/v2/certificate?certificateId=$id&fileType=pdf",
            "requestedMessage" to "Requested by ${body["name"]}", "uuid" to UUID.randomUUID().toString(),
            "title" to "$type: ${body["name"]}"
        )
        account.course(body.text("webAppId")).certificates[type] = certificate
        return mapOf("class" to "Certificate", "entityCreateDate" to created, "entityId" to id, "jpgUrl" to certificate["jpgUrl"],
            "pdfUrl" to certificate["pdfUrl"], "message" to "Your certificate request has been received", "success" to true,
            "uuid" to certificate["uuid"])
    }

    private fun certificateFile(account: Account, query: Map<String, String>): Triple<Int, ByteArray, String> {
        val certificate = account.courses.values.flatMap { it.certificates.values }
            .firstOrNull { it["entityId"] == query["certificateId"] } ?: throw HttpError(404, "Unknown certificate")
        val title = certificate["title"].toString()
        return if (query["fileType"] == "jpg") Triple(200, certificateJpg(title), "image/jpeg")
        else Triple(200, certificatePdf(title), "application/pdf")
    }

    private fun certificateJpg(title: String): ByteArray {
        val image = BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 600, 200); color = java.awt.Color.BLACK; drawString(title, 40, 100) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** A one-page PDF holding the certificate's title. */
    private fun certificatePdf(title: String): ByteArray {
        val text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = "BT /F1 18 Tf 40 100 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, obj -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$obj\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format(Locale.US, "%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** A file under the files folder; a "bytes=N-" range (the video downloads resume with one) gets the rest from N. */
    private fun serveFile(relative: String, exchange: HttpExchange): Triple<Int, ByteArray, String> {
        val root = filesRoot.canonicalFile
        val file = File(root, URLDecoder.decode(relative, "UTF-8")).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) throw HttpError(404, "No such file")
        val type = when (file.extension.lowercase()) {
            "pdf" -> "application/pdf"; "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"
            "mp4" -> "video/mp4"; "m3u8" -> "application/vnd.apple.mpegurl"; "json" -> "application/json"; "html" -> "text/html"
            else -> "application/octet-stream"
        }
        val bytes = file.readBytes()
        val from = Regex("bytes=(\\d+)-").find(exchange.requestHeaders.getFirst("Range") ?: "")?.groupValues?.get(1)?.toInt()
            ?: return Triple(200, bytes, type)
        if (from >= bytes.size && bytes.isNotEmpty()) throw HttpError(416, "Range not satisfiable")
        exchange.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        return Triple(206, bytes.copyOfRange(from, bytes.size), type)
    }

    companion object {
        private const val CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private val TEST_KEYS = setOf("uuid", "testType", "beginTime", "endTime", "answered", "correct",
            "totalQuestions", "sessionType", "isDeleted")

        /** Runs the server alone: `[port (default 8080)] [files folder (default src/main/assets/resourceFiles, the catalog's files)]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SyvodexServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "src/main/assets/resourceFiles")).start()
            println("Syvodex stand-in server at ${server.baseUrl}")
        }
    }
}
