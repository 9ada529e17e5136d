/*
 * Sets up the process-wide application object. It exposes itself through a static instance and
 * owns an app-scoped ViewModelStore, from which the ads, system and login view models are created
 * lazily. Membership checks are answered from the expiry times in the current userInfo. On process
 * start, onCreate installs crash reporting, the process lifecycle observer and activity tracking,
 * starts UMConfigure on a background thread, then triggers login (followed by openApp) and the ad
 * SDK init. Foreground and background transitions from ProcessLifecycleOwner then drive openApp
 * and closeApp, IntersTimer and KeepAliveService.
 */
package com.garnolio.fj

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.cssky.adadapter.AdManager
import com.cssky.adadapter.config.AdConfig
import com.cssky.adadapter.config.AdType
import com.cssky.adadapter.config.PlacementID
import com.cssky.adadapter.listener.AdSdkInitCallback
import com.garnolio.fj.ad.Config
import com.garnolio.fj.ad.IntersTimer
import com.garnolio.fj.common.utils.CrashHandler
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.TimeUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.SystemRepository
import com.garnolio.fj.service.KeepAliveService
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import com.garnolio.fj.viewmodel.login.LoginViewModel
import com.garnolio.fj.viewmodel.system.SystemViewModel
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.runBlocking

class App : Application(), ViewModelStoreOwner, DefaultLifecycleObserver{
  companion object {
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, so every companion accessor below depends on onCreate
     * having run.
     */
    lateinit var instance: App
      private set

    /**
     * Read in onStart: only once this is true does a return to the foreground call openApp and
     * start IntersTimer; nothing in this class sets it.
     */
    var hasEnterMain = false

    /**
     * Set to true only by onAdInitSuccess in initADSDK; a failed or throwing init leaves it false.
     */
    var initAdSdkSuccess = false

    /**
     * Returns the activity most recently resumed and not yet paused or destroyed, so it is null
     * between a pause and the next resume.
     */
    fun getCurrentActivity(): Activity? = instance.currentActivity

    val adsViewModel: AdsViewModel get() = instance.adsViewModel

    val loginViewModel: LoginViewModel get() = instance.loginViewModel

    // The property forms of the membership checks, for the callers that use them.
    @get:JvmName("isVipValue") val isVip get() = isVip()
    @get:JvmName("isComicVipValue") val isComicVip get() = isComicVip()
    @get:JvmName("isNovelVipValue") val isNovelVip get() = isNovelVip()
    @get:JvmName("isNoRiskValue") val isNoRisk get() = isNoRisk()

    // 统一检查会员（任一模块）
    fun isVip(): Boolean {
      // Short-circuits: true as soon as any one module's expiry lies in the future.
      return isComicVip() || isNovelVip() || isShortVideoVip()
    }

    fun isComicVip(): Boolean {
      // Compares what TimeUtil.getDate returns for the expiry with System.currentTimeMillis; only
      // a strictly later value counts, so the result follows the device clock.
      return TimeUtil.getDate(instance.userInfo.comicModuleExpiry) > System.currentTimeMillis()
    }

    fun isNovelVip(): Boolean {
      return TimeUtil.getDate(instance.userInfo.novelModuleExpiry) > System.currentTimeMillis()
    }

    fun isShortVideoVip(): Boolean {
      return TimeUtil.getDate(instance.userInfo.dramaModuleExpiry) > System.currentTimeMillis()
    }

    /**
     * 无风险版本
     */
    fun isNoRisk() : Boolean {
      // A missing RISK_STATUS entry defaults to "0", so this returns true until some other value
      // has been stored.
      return SpUtil.getString(instance.applicationContext, "RISK_STATUS", "0") == "0"
    }
  }

  /**
   * Backs getViewModelStore, so view models obtained through ViewModelProvider(this) live as long
   * as the process rather than any one activity.
   */
  private val appViewModelStore: ViewModelStore = ViewModelStore()
  /**
   * Each lazy view model is built on first access; onCreate touching loginViewModel is what first
   * creates it.
   */
  private val adsViewModel by lazy { ViewModelProvider(this)[AdsViewModel::class.java] }
  private val systemViewModel by lazy { ViewModelProvider(this)[SystemViewModel::class.java] }
  private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

  /**
   * Starts empty, so every membership check is false until a populated UserInfoData is assigned
   * here.
   */
  var userInfo: UserInfoData = UserInfoData()

  var oaid: String? = ""

  var imei: String? = ""

  var umid: String? = ""

  var androidId: String? = ""

  var recordsId = ""

  /**
   * Maintained by the callbacks in registerActivityLifecycle; cleared only when the departing
   * activity is the one held, so a late pause from an older activity does not wipe a newer one.
   */
  private var currentActivity: Activity? = null

  override fun getViewModelStore(): ViewModelStore {
    return appViewModelStore
  }

  override fun onCreate() {
    super<Application>.onCreate()
    // Assigned first so that the crash handler, the view models and the companion helpers used
    // below can reach instance.
    instance = this

    LogUtil.d("start -> ${System.currentTimeMillis()}")

    // 初始化全局异常捕获器
    initCrashHandler()

    // 设置应用生命周期监听
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    registerActivityLifecycle()

    // 初始化友盟
    initUMConfigure()

    // 非主进程使用独立的 WebView 数据目录
    val processName = getProcessName()
    // setDataDirectorySuffix must run before the process creates any WebView, and gives each
    // non-main process its own WebView data directory instead of sharing the main process's.
    if (packageName != processName) {
      WebView.setDataDirectorySuffix(processName)
    }

    // The start: this device's user signs in, then the system and ad settings are fetched, and the
    // ad SDK is set up, before the main screen reads them.
    androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    // openApp waits for the login, so that it carries the user's token.
    loginViewModel.login(androidId.orEmpty()) { systemViewModel.openApp() }
    // Started without waiting for login; the empty callback means success is recorded only through
    // initAdSdkSuccess.
    initADSDK {}
  }

  /**
   * These four overrides only delegate to the defaults; onStart and onStop below carry the
   * behaviour.
   */
  override fun onCreate(owner: LifecycleOwner) {
    super<DefaultLifecycleObserver>.onCreate(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  private fun registerActivityLifecycle() {
    registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      }

      override fun onActivityStarted(activity: Activity) {
      }

      override fun onActivityResumed(activity: Activity) {
        LogUtil.d("onActivityResumed -> ${activity.localClassName}")
        currentActivity = activity
      }

      override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) {
          currentActivity = null
        }
      }

      override fun onActivityStopped(activity: Activity) {
      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      }

      override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
          currentActivity = null
        }
      }
    })
  }

  /**
   * 初始化应用级别的异常捕获
   */
  private fun initCrashHandler() {
    // Created once and captured by the callback, so reporting does not have to build a repository
    // while the process is crashing.
    val systemRepo = SystemRepository()
    val crashHandler = CrashHandler.getInstance()
    crashHandler.init(this)

    // 设置自定义的上报回调
    crashHandler.setCrashReportCallback { crashInfo ->
      LogUtil.e("CrashHandler", "捕获到异常: ${crashInfo.exceptionName}")
      LogUtil.e("CrashHandler", crashInfo.stackTrace)

      // 上报到服务器
      val versionCode = crashInfo.appInfo["versionCode"] ?: "unknown"
      // runBlocking holds the crashing thread until crashReport returns, so the report is sent
      // before the callback finishes.
      runBlocking {
        systemRepo.crashReport(
          device_brand = crashInfo.deviceInfo["Brand"],
          device_model = crashInfo.deviceInfo["Model"],
          device_id = crashInfo.deviceId,
          system_version = crashInfo.deviceInfo["Version"],
          app_version = versionCode,
          app_name = crashInfo.deviceInfo["Name"],
          error_type = crashInfo.exceptionName,
          error_message = crashInfo.exceptionMessage,
          stack_trace = crashInfo.stackTrace,
        )
      }
    }
  }

  /**
   * 应用在前台
   */
  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)

    LogUtil.d("App", "应用进入前台 hasEnterMain: $hasEnterMain currentActivity: ${currentActivity?.localClassName}")
    // On the first foreground after a cold start hasEnterMain is still false, so openApp is not
    // sent here; onCreate already requests it after login.
    if (hasEnterMain) {
      systemViewModel.openApp()
      IntersTimer.start()
    }

    // 启动常驻服务（检查服务是否正在运行）
    try {
      val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
      // On newer Android versions getRunningServices lists only the caller's own services, which
      // still covers KeepAliveService since it belongs to this app.
      val isServiceRunning = manager?.getRunningServices(Integer.MAX_VALUE)
        ?.any { it.service.className == KeepAliveService::class.java.name }
      if (isServiceRunning == true) {
        LogUtil.d("KeepAliveService", "服务已在运行，跳过启动")
        // Returning skips only the service start; the openApp and timer steps above have already
        // run.
        return
      }
    } catch (e: Exception) {
      // 忽略检查失败，继续启动服务
    }
    // Reached when the service is not running or when the running check threw.
    KeepAliveService.start(this)
  }

  /**
   * 应用在后台
   */
  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)

    LogUtil.d("App", "应用进入后台")
    // Cancels the timer started in onStart; closeApp is sent on every background transition.
    IntersTimer.cancel()
    systemViewModel.closeApp()
  }

  fun initADSDK(callback: () -> Unit) {
    LogUtil.d("ADSDK init", "initADSDK -> ${System.currentTimeMillis()}")
    // The ad network type is fixed here and the same value goes to both AdConfig and
    // AdManager.init.
    val adType: AdType = AdType.TAKU
    val placementID = PlacementID(
      appId = Config.appId,
      appKey = Config.appKey,
      rewardPlacementID = Config.rewardPlacementID,
      fullScreenPlacementID = Config.insertAdId,
      feedPlacementID = Config.feedPlacementID,
      bannerPlacementID = Config.bannerAdId,
      splashPlacementID = Config.splashAdId,
      csjSplashPlacementID = Config.csjSplashAdId
    )
    val config = AdConfig(adType, placementID)
    try {
      // The callback may arrive later; callback() runs only on success, and a failure is only
      // logged.
      AdManager.init(this, adType, config, object : AdSdkInitCallback {
        override fun onAdInitSuccess() {
          LogUtil.d("init success  ${System.currentTimeMillis()}")
          initAdSdkSuccess = true
          callback()
        }

        override fun onAdInitFail(errCode: Int, errMsg: String?) {
          LogUtil.d("init error($errCode): $errMsg  ${System.currentTimeMillis()}")
        }
      })
    } catch (e: Exception) {
      // A synchronous throw from init is caught and logged, leaving initAdSdkSuccess false.
      e.printStackTrace()
      LogUtil.d("init exception: ${e.message}  ${System.currentTimeMillis()}")
    }
  }

  private fun requestOaid() {
    // oaid stays "" until UMConfigure delivers a value to this callback.
    UMConfigure.getOaid(instance) {
      LogUtil.e("getOaid: $it")
      oaid = it
    }
  }

  /**
   * 初始化友盟
   */
  private fun initUMConfigure() {
    // 初始化友盟
    Thread {
      // Runs on a new thread so the SDK setup does not block onCreate; policy consent is submitted
      // before init.
      UMConfigure.submitPolicyGrantResult(this@App, true)
      UMConfigure.init(
        this@App,
        resources.getString(R.string.um_appkey),
        resources.getString(R.string.channel),
        UMConfigure.DEVICE_TYPE_PHONE,
        null
      )

      // The UMID is read on the main thread 2500 ms after init is called, so umid stays "" until
      // then.
      mainHandler.postDelayed({
        umid = UMConfigure.getUMIDString(this@App)
        LogUtil.e("umId: $umid")
      }, 2500)
    }.start()
  }
}
