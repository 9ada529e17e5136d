package com.garnolio.fj.stub

import com.garnolio.fj.data.api.*
import com.garnolio.fj.data.model.remote.*
import com.garnolio.fj.data.model.remote.book.NovelHomeData
import com.garnolio.fj.data.model.remote.user.OrderListData
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Stand-in backend: a small replacement of the app's own server, which cannot be had here (test
 * code, not shipped). It answers `POST /api/<method>` of every service in data.api with
 * `{"code","msg","data"}`, computed from stubs/backend/seed.json and per-user state kept in memory
 * (the header `token` names the user; a missing or unknown one is a new guest). `GET /img/<name>.png?c=<hex>`
 * is a solid-colour placeholder image. Payment is a billing service: every order stays unpaid,
 * except where test code marks it paid (its `orders` are open to the tests).
 */
class StubServer private constructor(port: Int) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val base = "http://127.0.0.1:${http.address.port}/"
    private val gson = Gson()
    private val seed = gson.fromJson(File("stubs/backend/seed.json").readText().replace("{base}", base), Seed::class.java)
    private val works = (seed.comics + seed.novels + seed.videos).associateBy { it.id }
    private val moduleOf = seed.comics.associate { it.id to "comic" } + seed.novels.associate { it.id to "novel" } +
        seed.videos.associate { it.id to "drama" }
    private val chapters = works.values.flatMap { w -> w.chapters.map { it.id to it } }.toMap()
    private val barrages = seed.barrages.mapIndexed { i, b -> b.chapterId to BarrageListData(i + 1, b.content, 0, b.color, b.style) }.toMutableList()
    internal val users = HashMap<String, User>()
    private val devices = HashMap<String, User>()
    private val records = HashMap<String, Record>()
    internal val orders = LinkedHashMap<String, Order>()
    private val routes = HashMap<String, (User, String) -> Any?>()

    init {
        user(); comic(); home(); novel(); video(); vip(); member(); system()
        http.createContext("/") { ex ->
            val path = ex.requestURI.path
            when {
                path.startsWith("/api/") && routes.containsKey(path.removePrefix("/api/")) -> api(ex, path.removePrefix("/api/"))
                path.startsWith("/img/") -> {
                    val colour = Regex("c=([0-9a-fA-F]{6})").find(ex.requestURI.query ?: "")?.groupValues?.get(1) ?: "9e9e9e"
                    send(ex, 200, "image/png", png(colour.toInt(16)))
                }
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        }
        http.start()
    }

    /** Stops listening at once. */
    fun stop() = http.stop(0)

    @Synchronized
    private fun api(ex: HttpExchange, name: String) {
        val user = users[ex.requestHeaders.getFirst("token")] ?: newUser(ex.requestHeaders.getFirst("token"))
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = try {
            mapOf("code" to 200, "msg" to "ok", "data" to routes.getValue(name)(user, body))
        } catch (e: Fail) {
            mapOf("code" to e.code, "msg" to e.message)
        } catch (e: RuntimeException) {
            mapOf("code" to 500, "msg" to e.toString())
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private inline fun <reified T> on(name: String, crossinline handler: (User, T) -> Any?) {
        routes[name] = { u, body -> handler(u, gson.fromJson(body.ifBlank { "{}" }, T::class.java)) }
    }

    private fun onNoBody(name: String, handler: (User) -> Any?) {
        routes[name] = { u, _ -> handler(u) }
    }

    // ---- UserApiService
    private fun user() {
        on<LoginRequest>("login") { u, r -> info(devices.getOrPut(r.deviceId) { u }) }
        onNoBody("findUserInfo") { u -> info(u) }
        on<UpdateUserInfoRequest>("updateUserInfo") { u, r -> u.nickname = r.nickname; u.gender = r.gender; "true" }
        onNoBody("underTheNameOfTheOrder") { u ->
            orders.values.filter { it.user == u }.reversed().map { o ->
                val status = if (o.paidAt != null) "1" else if (o.failStatus != null) "2" else "0"
                OrderListData(
                    orderId = o.id, payTime = o.paidAt, tradeNo = o.paidAt?.let { "T${o.id}" }, payPrice = o.plan.price,
                    payStatus = if (o.paidAt != null) "1" else o.failStatus ?: "0", goodsTitle = o.plan.title, addTime = o.addTime,
                    orderStatus = status
                )
            }
        }
        on<BindPhoneRequest>("bindPhone") { u, r -> u.phone = r.phone; info(u) }
        onNoBody("unbindPhone") { u -> u.phone = ""; info(u) }
    }

    // ---- ComicApiService (addComicCollect also serves NovelApiService: its request carries bookId)
    private fun comic() {
        on<ComicBookshelfRequest>("findComicShelf") { u, r -> ComicBookshelfData(shelved(u, seed.comics).page(r.pageNo, r.pageSize).map(::comic)) }
        on<DelComicShelfRequest>("delComicShelf") { u, r -> r.comicSelfIdList.forEach { u.shelf.remove(it) }; true }
        on<UserClicksOnComicRequest>("getComicUserClicksOnComic") { u, r ->
            val w = clicked(work(seed.comics, r.comicId))
            ComicDetailsData(comic(w), w.chapters.map(::chapter).toMutableList(), u.shelf[w.id] ?: "", w.id in u.collect)
        }
        on<UserClicksOnChapterRequest>("userClicksOnChapter") { u, r -> pages(open(u, work(seed.comics, r.comicId), r.chapterId)) }
        on<DeleteComicCollectRequest>("deleteComicCollect") { u, r -> u.collect.removeAll(ids(r.comicIdList)); "true" }
        on<JsonObject>("addComicCollect") { u, r ->
            u.collect += if (r.has("bookId")) work(seed.novels, r["bookId"].asString).id else work(seed.comics, r["comicId"]?.asString).id
            "true"
        }
        on<AddComicCollectRequest>("userReadingRecordStart") { u, r -> startRecord(u, work(seed.comics, r.comicId)) }
        on<UserReadingRecordEndRequest>("userReadingRecordEnd") { u, r -> endRecord(u, r.recordsId) }
        on<ComicMangaRankingRequest>("comicMangaRanking") { _, r ->
            val count: (Work) -> Int = when (r.type) {
                "zong" -> { w -> w.views }
                "yue" -> { w -> w.monthViews }
                "ri" -> { w -> w.dayViews }
                else -> fail("榜单不存在")
            }
            val ranked = seed.comics.filter { count(it) > 0 }
            ComicTotalListData((if (r.sort == "2") ranked.sortedByDescending { it.updated } else ranked.sortedByDescending(count))
                .page(r.pageNo, r.pageSize).map(::comic))
        }
        on<FindComicCollectRequest>("findComicCollect") { u, r ->
            ComicTotalListData(collected(u, seed.comics).page(r.pageNo, r.pageSize).map(::comic))
        }
        on<ComicDetailPageRecommendationRequest>("comicDetailPageRecommendation") { _, r ->
            val w = work(seed.comics, r.comicId)
            seed.comics.filter { it != w && it.classIds.any(w.classIds::contains) }.sortedByDescending { it.views }.take(6).map(::comic)
        }
        onNoBody("comicClass") { seed.comicClasses.map { ComicClassLabelData(it.id, it.name) } }
        on<ComicClassPageRequest>("comicClassPage") { _, r ->
            ComicTotalListData(classPage(seed.comics, r.types, r.serialize, r.sort, r.classId).page(r.pageNo, r.pageSize).map(::comic))
        }
        on<UserReadingRecordStartRequest>("userByComicChapter") { u, r -> unlock(u, r.chapterId); "true" }
        on<RecommendRequest>("comicDetailPageRecommendationSex") { _, r -> if (r.sex == "1") "hanman" else "danman" }
        on<SendBarrageRequest>("sendBarrage") { u, r ->
            val c = chapterOf(work(seed.comics, r.comicId), r.chapterId)
            barrages += c.id to BarrageListData(barrages.size + 1, r.content, r.type.toIntOrNull() ?: 0, r.color, r.style)
            u.sent += barrages.size
            true
        }
        // The app shows its own copy of a barrage it sent, so the next list to its sender leaves it out.
        on<BarrageListRequest>("getBarrageList") { u, r ->
            barrages.filter { it.first == r.chapterId && it.second.id > r.startBarrageId && it.second.id !in u.sent }
                .take(r.pageSize).map { it.second }.also { u.sent.clear() }
        }
        on<MenberUserClicksOnChapterRequest>("menberUserClicksOnChapter") { u, r ->
            val m = memberComic(r.memberComicId)
            val w = work(seed.comics, m.comicId)
            val c = chapterOf(w, r.chapterId)
            val ways = m.chapterJson.find { it.chapterId == c.id }?.unlock.orEmpty().map { it.unlockType }
            val allowed = when (if (m.memberExclusive == 1) "2" else r.unlockType) {
                "1" -> 1 in ways
                "2" -> (m.memberExclusive == 1 || 2 in ways) && (u.vip("comic") || fail(VIP_ONLY, 520))
                "3" -> (3 in ways).also { if (it) u.unlocked += "${m.id}/${c.id}" }
                else -> false
            }
            if (!allowed) fail(LOCKED, 510)
            u.shelf.remove(w.id)
            u.shelf[w.id] = c.id
            pages(c)
        }
        on<ChapterConfigRequest>("getChapterConfig") { _, r ->
            val configs = seed.memberComics.find { it.comicId == r.comicId }?.chapterJson ?: r.chapterJson
            configs.find { it.chapterId == r.chapterId } ?: ChapterModuleItem(r.chapterId, emptyList())
        }
        on<QueryMemberChapterUnlockRequest>("queryMemberChapterUnlock") { u, r -> "${memberComic(r.memberComicId).id}/${r.chapterId}" in u.unlocked }
    }

    // ---- HomeApiService
    private fun home() {
        fun label(display: String?) = seed.comics.filter { display.isNullOrEmpty() || it.display == display }
        onNoBody("searchRanking") { seed.comics.sortedByDescending { it.dayViews }.take(10).map { SearchHotListData(it.id, it.name) } }
        on<HomeDisplayDataRequest>("rotatingData") { _, r -> label(r.display).filter { it.banner }.map(::comic) }
        on<HomeDisplayDataRequest>("mangaRankingList") { _, r ->
            val l = label(r.display)
            ComicChartListData(l.sortedByDescending { it.views }.take(10).map(::comic), l.sortedByDescending { it.monthViews }.take(10).map(::comic),
                l.sortedByDescending { it.dayViews }.take(10).map(::comic))
        }
        on<HomeDisplayDataRequest>("moduleData") { _, r ->
            val l = label(r.display)
            ComicModuleListData(l.sortedByDescending { it.score }.take(6).map(::comic), l.sortedByDescending { it.updated }.take(6).map(::comic))
        }
        on<HomeWaterfallFlowRequest>("homeWaterfallFlow") { _, r ->
            ComicTotalListData(label(r.display).page(r.pageNo.toInt(), r.pageSize.toInt()).map(::comic))
        }
        on<ComicSearchRequest>("comicSearch") { _, r -> search(seed.comics, r.comicName).map(::comic) }
    }

    // ---- NovelApiService
    private fun novel() {
        onNoBody("bookHome") { NovelHomeData(seed.novels.map(::novel)) }
        on<BookPageRequest>("bookFavoriteList") { u, r -> NovelTotalListData(collected(u, seed.novels).page(r.pageNo, r.pageSize).map(::novel)) }
        onNoBody("bookLovely") { u ->
            seed.novels.filter { it.id !in u.collect && it.id !in u.shelf }.sortedByDescending { it.views }.take(6).map(::novel)
        }
        on<BookDelectFavoriteRequest>("bookDeleteFavorite") { u, r -> u.collect.removeAll(ids(r.bookIdList)); "true" }
        on<BookPageRequest>("bookshelfList") { u, r -> NovelTotalListData(shelved(u, seed.novels).page(r.pageNo, r.pageSize).map(::novel)) }
        on<ClassIdCationRequest>("novelClassificationPagination") { _, r ->
            NovelTotalListData(classPage(seed.novels, "", r.serialize, r.sort, r.classId).page(r.pageNo, r.pageSize).map(::novel))
        }
        onNoBody("bookClassList") { seed.novelClasses.map { NovelClassLabelListData(it.id, it.name) } }
        on<AddBookComicRequest>("clickBook") { _, r ->
            clicked(work(seed.novels, r.bookId)).let { NovelDetailsData(novel(it), it.chapters.map(::chapter)) }
        }
        on<ClickBookChapterRequest>("clickBookChapter") { u, r ->
            open(u, work(seed.novels, r.bookId), r.chapterId).let { NovelTxtDetailsData(it.id, it.name, it.text) }
        }
        on<FindBookChapterListRequest>("findBookChapterList") { _, r ->
            NovelCatalogueTotalListData(work(seed.novels, r.bookId).chapters.sortedBy { it.sort }.page(r.pageNo, r.pageSize).map(::chapter))
        }
        on<AddBookComicRequest>("userBookReadingRecordStart") { u, r -> startRecord(u, work(seed.novels, r.bookId)) }
        on<UserBookReadingRecord>("userBookReadingRecordEnd") { u, r -> endRecord(u, r.recordsId) }
        on<BookSearchRecord>("bookSearch") { _, r -> search(seed.novels, r.bookName).map(::novel) }
        on<UserByBookChapterRequest>("userByBookChapter") { u, r -> unlock(u, r.chapterId); "true" }
    }

    // ---- VideoApiService
    private fun video() {
        onNoBody("videoHomeList") { seed.videos.sortedByDescending { it.views }.map(::video) }
        on<FindVideoListRequest>("getFindVideoList") { _, r -> VideoTotalListData(seed.videos.page(r.pageNo, r.pageSize).map(::video)) }
        on<VideoDeleteFavoritesRequest>("videoDeleteFavorites") { u, r -> u.collect.removeAll(ids(r.videoIdList)); "true" }
        on<ClickVideoCollectRequest>("clickVideoCollect") { u, r -> u.collect += work(seed.videos, r.videoId).id; "true" }
        on<ClickVideoCollectRequest>("clickVideo") { _, r -> VideoDetailsData(clicked(work(seed.videos, r.videoId)).chapters.map(::chapter)) }
        on<ClickVideoChapterRequest>("clickVideoChapter") { u, r ->
            open(u, work(seed.videos, r.videoId), r.chapterId).let { VideoDetailsChapterListData(it.id, it.name, it.url) }
        }
        on<ClickVideoCollectRequest>("userVideoReadingRecordStart") { u, r -> startRecord(u, work(seed.videos, r.videoId)) }
        on<UserVideoReadingRequest>("userVideoReadingRecordEnd") { u, r -> endRecord(u, r.recordsId) }
        on<FindVideoListRequest>("getFindVideoCollectList") { u, r ->
            VideoTotalListData(collected(u, seed.videos).page(r.pageNo, r.pageSize).map(::video))
        }
        on<FindVideoListRequest>("findShelfList") { u, r -> VideoTotalListData(shelved(u, seed.videos).page(r.pageNo, r.pageSize).map(::video)) }
        on<VideoSearchForRequest>("videoSearchFor") { _, r -> search(seed.videos, r.videoName).map(::video) }
        on<UserByVideoChapterRequest>("userByVideoChapter") { u, r -> unlock(u, r.chapterId); true }
    }

    // ---- VipApiService
    private fun vip() {
        on<MemberPriceListRequest>("getMemberPriceList") { _, _ ->
            seed.plans.mapIndexed { i, p -> VIPCenterListData(p.id, p.title, p.price, p.originalPrice, p.type, i == 0) }
        }
        on<PaymentMethodRequest>("getPaymentMethod") { _, _ ->
            seed.payMethods.mapIndexed { i, m -> PaymentMethodListData(m.id, m.title, if (i == 0) 1 else 0) }
        }
        on<InitiationOfPaymentRequest>("initiationOfPayment") { u, r ->
            val plan = seed.plans.find { it.id == r.priceId } ?: fail("套餐不存在")
            val method = seed.payMethods.find { it.id == r.methodId } ?: fail("支付方式不存在")
            val o = Order("${10_000_001 + orders.size}", u, plan, stamp(now()))
            orders[o.id] = o
            val data = if (method.payWay == "h5") "${base}pay?orderId=${o.id}" else "orderId=${o.id}&price=${plan.price}"
            PaymentData(o.id, method.payWay, method.payType, data)
        }
        on<StartPaymentFailedRequest>("startPaymentFailed") { u, r -> order(u, r.orderId).failStatus = r.status; "true" }
        on<QueryPatmentRequest>("queryPaymentResult") { u, r -> (order(u, r.orderId).paidAt != null).toString() }
        onNoBody("getRechargeMessageList") { seed.rechargeMessages.mapIndexed { i, s -> RechargeMessageListData("${i + 1}", s) } }
    }

    // ---- MemberApiService
    private fun member() {
        on<BookPageRequest>("equitiesList") { _, r ->
            seed.equities.page(r.pageNo, r.pageSize).map { EquitiesListData(it.id, it.name, img("e${it.id}", it.color)) }
        }
        on<BookPageRequest>("memberComicList") { _, r ->
            seed.memberComics.page(r.pageNo, r.pageSize).map { m ->
                val c = comic(work(seed.comics, m.comicId))
                MemberComicListData(
                    id = m.id, comicId = c.id, comicName = c.name, imgH = c.imgH, classIdName = c.classIdName,
                    memberExclusive = m.memberExclusive, chapterJson = m.chapterJson
                )
            }
        }
        on<AssetListRequest>("assetList") { u, r ->
            seed.assets.filter { it.type == r.type }
                .map { AssetListData(it.id, it.name, img("a${it.id}", it.color), if (u.worn[it.type] == it.id) 1 else 0) }
        }
        on<UseAssetRequest>("useAsset") { u, r ->
            if (r.id.isEmpty()) u.worn.remove(r.type)
            else u.worn[r.type] = (seed.assets.find { it.type == r.type && it.id == r.id } ?: fail("装扮不存在")).id
            "true"
        }
    }

    // ---- SystemApiService, AdApiService, BehaviorApiService: reports are kept with the user
    private fun system() {
        on<CrashReportRequest>("crashReport") { u, r -> u.reports += r; "true" }
        on<ResourceAnomalyRequest>("resourceAnomaly") { u, r -> u.reports += r; "true" }
        on<VersionUpdateRequest>("versionUpdate") { _, r ->
            val v = seed.version
            if (v.versionCode <= (r.versionCode.toIntOrNull() ?: 0)) fail("已是最新版本", 201)
            VersionUpdateData(v.versionName, v.content, v.url)
        }
        onNoBody("openApp") { u -> u.reports += "openApp ${stamp(now())}"; seed.system }
        onNoBody("closeApp") { u -> u.reports += "closeApp ${stamp(now())}"; "true" }
        on<AdInfoRequest>("loadAdInfo") { u, r -> u.reports += r; "true" }
        on<SyncAdRecordRequest>("syncAdRecord") { u, r -> u.reports += r; "true" }
        on<ServerCallbackRequest>("serverCallback") { u, r -> u.reports += r; true }
        on<BehaviorRequest>("behaviorAdd") { u, r -> u.reports += r; "true" }
    }

    // ---- shared rules
    private fun newUser(token: String?): User {
        val u = User(token?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString(), 100_001 + users.size, stamp(now()))
        u.worn.putAll(seed.defaultAssets)
        users[u.token] = u
        return u
    }

    private fun info(u: User): UserInfoData {
        fun worn(type: String) = seed.assets.find { it.type == type && it.id == u.worn[type] }?.let { img("a${it.id}", it.color) } ?: ""
        return UserInfoData(
            token = u.token, nickname = u.nickname, gender = u.gender, phone = u.phone, balance = u.balance,
            showUserId = "${u.showId}", headImgAssetImg = worn("avatar"), nameplateAssetImg = worn("medal"), backgroundAssetImg2 = worn("wall"),
            comicModuleExpiry = u.expiry["comic"], novelModuleExpiry = u.expiry["novel"], dramaModuleExpiry = u.expiry["drama"]
        )
    }

    private fun User.vip(module: String) = date(expiry.getValue(module)) > now()

    /** The chapter of [w], if the user may read it: lock 1 needs VIP, lock 2 VIP or an ad unlock. The shelf resumes there. */
    private fun open(u: User, w: Work, chapterId: String): Chapter {
        val c = chapterOf(w, chapterId)
        if (c.lock != 0 && !u.vip(moduleOf.getValue(w.id)) && !(c.lock == 2 && c.id in u.unlocked)) {
            if (c.lock == 1) fail(VIP_ONLY, 520) else fail(LOCKED, 510)
        }
        u.shelf.remove(w.id)
        u.shelf[w.id] = c.id
        return c
    }

    /** An ad watched unlocks a chapter of lock 2; VIP chapters stay VIP. */
    private fun unlock(u: User, chapterId: String) {
        val c = chapters[chapterId] ?: fail("章节不存在")
        if (c.lock == 1) fail(VIP_ONLY, 520)
        u.unlocked += c.id
    }

    private fun startRecord(u: User, w: Work): String {
        u.shelf[w.id] = u.shelf.remove(w.id) ?: ""
        val r = Record("${records.size + 1}", u)
        records[r.id] = r
        return r.id
    }

    private fun endRecord(u: User, recordsId: String): String {
        val r = records[recordsId]?.takeIf { it.user == u && it.end == null } ?: fail("阅读记录不存在")
        r.end = stamp(now())
        return "true"
    }

    private fun order(u: User, orderId: String) = orders[orderId]?.takeIf { it.user == u } ?: fail("订单不存在")

    private fun memberComic(id: String) = seed.memberComics.find { it.id == id } ?: fail("会员漫画不存在")

    private fun work(list: List<Work>, id: String?) = list.find { it.id == id } ?: fail("作品不存在")

    private fun chapterOf(w: Work, chapterId: String) = w.chapters.find { it.id == chapterId } ?: fail("章节不存在")

    private fun clicked(w: Work) = w.apply { views++; monthViews++; dayViews++ }

    private fun collected(u: User, list: List<Work>) = u.collect.reversed().mapNotNull { id -> list.find { it.id == id } }

    private fun shelved(u: User, list: List<Work>) = u.shelf.keys.reversed().mapNotNull { id -> list.find { it.id == id } }

    private fun search(list: List<Work>, name: String) = if (name.isBlank()) emptyList() else list.filter { it.name.contains(name.trim(), true) }

    /** Filters by label, serialize state and class ("" matches all); sort "2" is newest first, otherwise most read first. */
    private fun classPage(list: List<Work>, display: String, serialize: String, sort: String, classId: String) =
        list.filter {
            (display.isEmpty() || it.display == display) && (serialize.isEmpty() || it.serialize == serialize) &&
                (classId.isEmpty() || classId in it.classIds)
        }.let { l -> if (sort == "2") l.sortedByDescending { it.updated } else l.sortedByDescending { it.views } }

    private fun <T> List<T>.page(pageNo: Int, pageSize: Int) = drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize)

    private fun ids(list: String) = list.split(',', '[', ']', '"', ' ').filter { it.isNotEmpty() }.toSet()

    private fun img(name: String, colour: String) = "${base}img/$name.png?c=$colour"

    private fun comic(w: Work) =
        ComicData(w.id, w.name, img("${w.id}w", w.color), img("${w.id}h", w.color), w.serialize, w.details,
            w.classIds.mapNotNull { id -> seed.comicClasses.find { it.id == id }?.name })

    private fun novel(w: Work) = NovelData(w.id, w.name, img(w.id, w.color), w.details)

    private fun video(w: Work) = VideoData(w.id, w.name, img(w.id, w.color))

    private fun chapter(c: Chapter) = ComicChapter(c.id, c.name, c.sort)

    private fun pages(c: Chapter) =
        c.pages.orEmpty().mapIndexed { i, colour -> ComicDetailsPagerData("${c.id}-${i + 1}", c.id, img("${c.id}-${i + 1}", colour)) }

    /** A [w] x [h] PNG of one colour (RGB, 8 bits, no filter). */
    private fun png(rgb: Int, w: Int = 48, h: Int = 64): ByteArray {
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z ->
            val row = ByteArray(1 + 3 * w)
            for (x in 0 until w) for (k in 0..2) row[1 + 3 * x + k] = (rgb shr (16 - 8 * k)).toByte()
            repeat(h) { z.write(row) }
        }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        fun chunk(type: String, data: ByteArray) {
            val bytes = type.toByteArray() + data
            d.writeInt(data.size)
            d.write(bytes)
            d.writeInt(CRC32().apply { update(bytes) }.value.toInt())
        }
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private class Fail(val code: Int, msg: String) : RuntimeException(msg)

    private fun fail(msg: String, code: Int = 500): Nothing = throw Fail(code, msg)

    internal fun now() = System.currentTimeMillis()

    internal fun stamp(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

    internal fun date(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text).time

    /** A guest's module expiry dates start at its creation, so it is not VIP. */
    internal class User(val token: String, val showId: Int, created: String) {
        var nickname = "游客$showId"
        var gender = "0"
        var phone = ""
        val balance = "0"
        val expiry = mutableMapOf("comic" to created, "novel" to created, "drama" to created)
        val worn = HashMap<String, String>()
        val collect = LinkedHashSet<String>()
        /** Work id to the chapter to resume, least recent first. */
        val shelf = LinkedHashMap<String, String>()
        /** Chapter ids unlocked by ads, and "memberComicId/chapterId" of member chapters. */
        val unlocked = HashSet<String>()
        val reports = ArrayList<Any>()
        /** Ids of barrages sent since this user's last barrage list. */
        val sent = HashSet<Int>()
    }

    private class Record(val id: String, val user: User) {
        var end: String? = null
    }

    internal class Order(val id: String, val user: User, val plan: Plan, val addTime: String) {
        var paidAt: String? = null
        var failStatus: String? = null
    }

    /** A comic, novel or video; lock of a chapter: 0 free, 1 VIP only, 2 unlocked by an ad or VIP. */
    private class Work(
        val id: String, val name: String, val display: String?, val classIds: List<String>, val serialize: String, val details: String,
        val color: String, var views: Int, var monthViews: Int, var dayViews: Int, val score: Double, val updated: String,
        val banner: Boolean, val chapters: List<Chapter>
    )

    private class Chapter(
        val id: String, val name: String, val sort: Int, val lock: Int, val pages: List<String>?, val text: String?, val url: String?
    )
    private class Label(val id: String, val name: String, val color: String)
    private class MemberComic(val id: String, val comicId: String, val memberExclusive: Int, val chapterJson: List<ChapterModuleItem>)
    private class SeedBarrage(val chapterId: String, val content: String, val color: Int, val style: Int)
    internal class Plan(
        val id: String, val title: String, val price: String, val originalPrice: String, val type: String, val days: Int,
        val modules: List<String>
    )
    private class PayMethod(val id: String, val title: String, val payWay: String, val payType: String)
    private class Asset(val id: String, val type: String, val name: String, val color: String)
    private class Version(val versionCode: Int, val versionName: String, val content: String, val url: String)
    private class Seed(
        val comicClasses: List<Label>, val comics: List<Work>, val memberComics: List<MemberComic>, val barrages: List<SeedBarrage>,
        val novelClasses: List<Label>, val novels: List<Work>, val videos: List<Work>, val plans: List<Plan>, val payMethods: List<PayMethod>,
        val rechargeMessages: List<String>, val equities: List<Label>, val assets: List<Asset>, val defaultAssets: Map<String, String>,
        val system: JsonObject, val version: Version
    )

    companion object {
        private const val VIP_ONLY = "本章节为会员章节，开通会员即可阅读"
        private const val LOCKED = "本章节需要解锁"

        /** Starts the server on loopback at [port] (the app's R.string.url names 18080). */
        fun start(port: Int = 18080) = StubServer(port)

        /** Runs the server by hand until the process is stopped; the optional argument is the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.toInt() ?: 18080)
            println("Stand-in backend at http://127.0.0.1:${args.firstOrNull() ?: 18080}/")
            Thread.currentThread().join()
        }
    }
}
