/*
 * Splash screen that runs a startup check request, then either shows a first-run image guide or
 * restores a saved login. initViews reads the "FirstTime" preference into mStr and calls
 * getIsMark, whose callback stores the is_mark flag in MMKV and branches on mStr: "1" leads to
 * initUserInfo, anything else builds the guide pager. initUserInfo picks getLogin (saved password)
 * or getSMSLogin (saved agent id); both fetch a token first, store "sessinID" and then call
 * getMeInfo, which caches profile fields and opens MainActivity. Each failed request or rejected
 * reply along this chain waits 2000 ms, opens LoginActivity and finishes this screen through
 * ActivityManager.
 */
package com.dh.assistantdaoner.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.bean.LoginBysmsBean
import com.dh.assistantdaoner.bean.LoginDataBean
import com.dh.assistantdaoner.bean.MeinfoBean
import com.dh.assistantdaoner.external.ApiString
import com.dh.assistantdaoner.http.ApiWrapper
import com.dh.assistantdaoner.http.CInterface
import com.dh.assistantdaoner.http.Token
import com.dh.assistantdaoner.manager.RequestManager
import com.dh.assistantdaoner.tools.Utils
import com.dh.assistantdaoner.utils.ActivityManager
import com.dh.assistantdaoner.utils.CoroutineUtils
import com.dh.assistantdaoner.utils.GsonUtils
import com.dh.assistantdaoner.utils.LogUtils
import com.dh.assistantdaoner.utils.SPUtils
import com.dh.assistantdaoner.utils.SharedPreferenceUtil
import com.dh.assistantdaoner.utils.datasecurity.DesUtils
import com.githang.statusbar.StatusBarCompat
import com.tencent.mmkv.MMKV
import com.zhengsr.viewpagerlib.bean.PageBean
import com.zhengsr.viewpagerlib.callback.PageHelperListener
import com.zhengsr.viewpagerlib.indicator.TransIndicator
import com.zhengsr.viewpagerlib.view.GlideViewPager
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class SpalashNewActivity: BaseActivity()  {

    /**
     * Guide images in display order; they are handed to the pager as plain objects, and
     * getItemView casts each one back to an Int resource id.
     */
    val RES = listOf(

        R.mipmap.page1,
        R.mipmap.page2,
        R.mipmap.page3,
        R.mipmap.page4

    )

    /**
     * Copy of the "FirstTime" preference, "0" by default and "1" once the guide's start button has
     * been pressed; getIsMark compares it to "1", so it has to be read before that request is
     * sent.
     */
    var mStr:String? = null
    override fun initViews() {
        StatusBarCompat.setStatusBarColor(
            this,
            resources.getColor(R.color.white),
            true
        )
        // The cast throws if "FirstTime" was ever stored under a non-String type.
        mStr = SPUtils.get(mContext,"FirstTime","0")as String
        getIsMark()
    }
    /**
     * Opens MainActivity after 2000 ms and finishes the splash screen.
     */
    private fun test1(){
        CoroutineUtils.delayTime(2000) {
            startActivity(Intent(this@SpalashNewActivity, MainActivity::class.java))
            ActivityManager.finishCurrentActivity()
        }
    }

    /**
     * 获取用户信息 如果登录状态是true 再去其他获取用户信息接口
     */
    fun initUserInfo(){
        // The password route wins: it needs "login_check" true and a stored "login_name", and only
        // when that fails is the SMS route tried.
        var loginstatecheck: Boolean = false
        loginstatecheck = SharedPreferenceUtil.getSharedBooleanData(this, "login_check")
        if (loginstatecheck && SharedPreferenceUtil.contains(this, "login_name")) {
            //拿到userinfo先去登录一遍 获取sessionid token什么的
            var user = SharedPreferenceUtil.getSharedStringData(this, "login_name")
            var pwd = SharedPreferenceUtil.getSharedStringData(this, "login_pwd")
            // A saved name or password that is empty skips the network and opens LoginActivity at
            // once, with no delay.
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                ActivityManager.finishCurrentActivity()
            } else {
                getLogin(user, pwd)
            }
        } else if (SharedPreferenceUtil.getSharedBooleanData(this, "loginby_sms") && SharedPreferenceUtil.contains(this, "agentID")) {
            //短信登录
            var user = SharedPreferenceUtil.getSharedStringData(this, "login_name")
            var agentid = SharedPreferenceUtil.getSharedStringData(this, "agentID")
            // Reuses the stored "login_name" together with the "agentID" written by an earlier
            // login.
            getSMSLogin(user, agentid)
        } else {
            // No saved login at all: the splash stays for 3000 ms, one second longer than the
            // failure paths, before LoginActivity.
            CoroutineUtils.delayTime(3000) {
                startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                ActivityManager.finishCurrentActivity()
            }

        }
    }
    /**
     * Token.getToken must succeed before the login call is sent; afterToken sends it and badToken
     * falls back to LoginActivity after 2000 ms.
     */
    private fun getLogin(userName: String, pwd: String) {
        Token.getToken(userName, object : Token.Tokenhere {
            override fun afterToken() {
                ApiWrapper.getLogin("login", "" + userName, "" + pwd, "1.0.0", "111.1934,2222.3456", object : ApiWrapper.LinkCallback {
                    override fun afterLinkSuccess(response: String?) {
                        try {
                            // The reply is DES-decoded with ApiString.token_yihuo before JSON
                            // parsing; a decode or parse exception lands in the catch branch below
                            // and opens LoginActivity.
                            var loginbean: LoginDataBean = GsonUtils.json2Bean(""+DesUtils.decode(response.toString(), "" + ApiString.token_yihuo), LoginDataBean::class.java)
                            // Both the outer status "SUCCESS" and the inner response code "00" are
                            // required; the "sessinID" key written here is the one getMeInfo reads
                            // back, so the spelling must match in both places.
                            if (loginbean.status == "SUCCESS" && loginbean.data.response == "00") {
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "sessinID", loginbean.data.data.sessionid)
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "agentID", loginbean.data.data.agent_id.toString())
                                getMeInfo()
                            } else {
                                CoroutineUtils.delayTime(2000) {
                                    this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                                    ActivityManager.finishCurrentActivity()
                                }
                            }
                        } catch (e: Exception) {
                            CoroutineUtils.delayTime(2000) {
                                this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                                ActivityManager.finishCurrentActivity()
                            }
                        }

                    }

                    override fun afterLinkFailed(e: String?) {
                        CoroutineUtils.delayTime(2000) {
                            this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                            ActivityManager.finishCurrentActivity()
                        }
                    }
                })
            }

            override fun badToken() {
                CoroutineUtils.delayTime(2000) {
                    this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                    ActivityManager.finishCurrentActivity()
                }
            }
        })
    }

    /**
     * Same token-then-request shape as getLogin, but the SMS auto-login reply is parsed as plain
     * JSON without the DES decode.
     */
    private fun getSMSLogin(name: String, agentID: String) {
        Token.getToken(name, object : Token.Tokenhere {
            override fun afterToken() {
                ApiWrapper.loginBySmsCodeAuto(name, agentID, object : ApiWrapper.LinkCallback {
                    override fun afterLinkSuccess(response: String?) {
                        // The flags are switched before the reply is checked, so even a rejected
                        // reply leaves "loginby_sms" true and "login_check" false for the next
                        // launch.
                        SharedPreferenceUtil.setSharedBooleanData(this@SpalashNewActivity, "login_check", false)
                        SharedPreferenceUtil.setSharedBooleanData(this@SpalashNewActivity, "loginby_sms", true)
                        try {
                            var bean: LoginBysmsBean = GsonUtils.json2Bean(response, LoginBysmsBean::class.java)

                            if (bean.status == "SUCCESS" && bean.data.response == "00") {
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "sessinID", "" + bean.data.data.sessionid)
                                // The agent id saved here is the one passed in, not a value read
                                // from the reply.
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "agentID", "" + agentID)
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "login_name", "" + name)
                                getMeInfo()


                            } else {
                                CoroutineUtils.delayTime(2000) {
                                    this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                                    ActivityManager.finishCurrentActivity()
                                }
                            }
                        } catch (e: Exception) {
                            CoroutineUtils.delayTime(2000) {
                                this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                                ActivityManager.finishCurrentActivity()
                            }
                        }
                    }

                    override fun afterLinkFailed(e: String?) {
                        CoroutineUtils.delayTime(2000) {
                            this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                            ActivityManager.finishCurrentActivity()
                        }
                    }
                })
            }

            override fun badToken() {
                CoroutineUtils.delayTime(2000) {
                    this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                    ActivityManager.finishCurrentActivity()
                }
            }
        })
    }
    /**
     * Depends on "sessinID" already stored by getLogin or getSMSLogin; the session id goes with
     * the MEINFO post, and the body is decoded with Utils.deCode before parsing.
     */
    fun getMeInfo() {
        var params = ApiWrapper.getMyInfo("meNew") as Map<String, String>
        RequestManager.postJson(params, CInterface.MEINFO, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                CoroutineUtils.delayTime(2000) {
                    this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                    ActivityManager.finishCurrentActivity()
                }
            }

            override fun onResponse(response: String, id: Int) {
                // An empty decoded body counts as failure and goes to the final else branch.
                if (!TextUtils.isEmpty(Utils.deCode(response))) {
                    LogUtils.e("response", Utils.deCode(response))
                    var bean = GsonUtils.json2Bean(Utils.deCode(response), MeinfoBean::class.java)

                    if (bean != null) {
                        if (bean.status == "SUCCESS" && bean.data.response == "00") {
                            // photo_url is only stored when present, so an older "headImageurl"
                            // survives a reply without one; the other fields are written
                            // unconditionally.
                            bean.data.data.photo_url?.let {
                                SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "headImageurl", it)
                            }
                            SharedPreferenceUtil.setSharedlongData(this@SpalashNewActivity, "create_time", bean.data.data.create_time)
                            SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "authflag", bean.data.data.auth_flag.toString())
                            SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "bankcardname", bean.data.data.bank_card_name)
                            SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "bank_tel", bean.data.data.bank_tel)
                            // man_id_card is saved twice, raw under "manincard" and via toString
                            // under "man_id_card".
                            SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "manincard", bean.data.data.man_id_card)
                            SharedPreferenceUtil.setSharedStringData(this@SpalashNewActivity, "man_id_card", bean.data.data.man_id_card.toString())
                            // Only this branch reaches MainActivity; it still waits 2000 ms so the
                            // splash stays visible.
                            CoroutineUtils.delayTime(2000) {
                                this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, MainActivity::class.java))
                                ActivityManager.finishCurrentActivity()
                            }
                        } else {
                            CoroutineUtils.delayTime(2000) {
                                this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                                ActivityManager.finishCurrentActivity()
                            }
                        }
                    } else {
                        CoroutineUtils.delayTime(2000) {
                            this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                            ActivityManager.finishCurrentActivity()
                        }
                    }
                } else {
                    CoroutineUtils.delayTime(2000) {
                        this@SpalashNewActivity.startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                        ActivityManager.finishCurrentActivity()
                    }
                }
            }
        })
    }

    /**
     * Sent with an empty session id, since no login has happened yet; every outcome, including a
     * network error, continues to the first-run or login branch.
     */
    private fun getIsMark() {
        val params = ApiWrapper.isMark() as Map<String, String>
        RequestManager.postJson(params, CInterface.ISMARK, "", object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                LogUtils.e("ismark", e.message.toString())
                // Errors are forwarded as an empty body, so an unreachable server still moves on
                // with is_mark stored as false.
                onResponse("", id)
            }

            override fun onResponse(response: String, id: Int) {
                LogUtils.e("ismark", response)
                // Only the exact body "8" sets is_mark true; "", "08" or any other text stores
                // false.
                if (response == "8") {
                    MMKV.defaultMMKV()?.encode("is_mark", true)
                } else {
                    MMKV.defaultMMKV()?.encode("is_mark", false)
                }
                // Kotlin's null-safe String?.equals lets a null mStr fall to the guide branch
                // instead of throwing.
                if (mStr.equals("1")){
                    // The static splash image is shown only on this path, while the saved login is
                    // restored.
                    findViewById<ImageView>(R.id.iv_sp).visibility=View.VISIBLE
                    initUserInfo()
                }else{
                    // The builder ties the image list, the TransIndicator and the start button to
                    // the pager.
                    val beans = PageBean.Builder<Any>()
                        .setDataObjects(RES)//设置要加载的图片资源
                        .setIndicator(findViewById<TransIndicator>(R.id.sp_bottom_layout))//指示器，
                        .setOpenView(findViewById<Button>(R.id.sp_start_btn))
                        .builder()

                    findViewById<GlideViewPager>(R.id.sp_viewpager).setPageListener(
                        beans,
                        R.layout.image_layout, object : PageHelperListener<Any> {
                            override fun getItemView(view: View, data: Any?) {
                                val imageView: ImageView = view.findViewById(R.id.icon)
                                // The cast holds because RES contains only drawable resource ids.
                                imageView.setImageResource(data as Int)
                            }
                        })
                    findViewById<Button>(R.id.sp_start_btn).setOnClickListener {
                        // Writing "1" makes the next launch skip the guide and go through
                        // initUserInfo; this launch opens LoginActivity directly.
                        SPUtils.put(mContext,"FirstTime","1")
                        startActivity(Intent(this@SpalashNewActivity, LoginActivity::class.java))
                        ActivityManager.finishCurrentActivity()
                    }
                }
            }
        })
    }
    /**
     * No listeners are registered here; the start button's click handler is set up in getIsMark
     * once the pager is built.
     */
    override fun setListener() {

        }

    /**
     * Layout that BaseActivity inflates; it must contain iv_sp, sp_viewpager, sp_bottom_layout and
     * sp_start_btn, which getIsMark looks up.
     */
    override fun getContentView(): Int {
        return R.layout.activity_spalash_new
    }

    /**
     * Left empty; the startup work begins in initViews.
     */
    override fun initContent() {

    }
}
