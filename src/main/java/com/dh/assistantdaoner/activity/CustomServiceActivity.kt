/*
 * Shows two contact lists on one screen: phone contacts that open a confirmation dialog before the
 * number goes to the dialer helper, and a second list whose entries are copied to the clipboard
 * when tapped. initViews sets up the header and builds both RecyclerViews before it requests the
 * data, so the adapters already hold the two backing lists when the response arrives. The response
 * callback refills those same lists in place and notifies both adapters. The click listeners then
 * read rows back from the lists by adapter position.
 */
package com.dh.assistantdaoner.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dh.assistantdaoner.MyApplication
import com.dh.assistantdaoner.R
import com.dh.assistantdaoner.adapter.CustomServicePosAdapter
import com.dh.assistantdaoner.adapter.CustomServiceScoreAdapter
import com.dh.assistantdaoner.adapter.ItemClickListener
import com.dh.assistantdaoner.bean.CustomServiceBean
import com.dh.assistantdaoner.bean.PosKefu
import com.dh.assistantdaoner.bean.ScoreKefu
import com.dh.assistantdaoner.http.CInterface
import com.dh.assistantdaoner.http.ParameterProcessing
import com.dh.assistantdaoner.manager.RequestManager
import com.dh.assistantdaoner.tools.Utils
import com.dh.assistantdaoner.utils.ActivityManager
import com.dh.assistantdaoner.utils.GsonUtils
import com.dh.assistantdaoner.utils.IntentUtil
import com.dh.assistantdaoner.utils.LogUtils
import com.dh.assistantdaoner.utils.MyLoadingUtils
import com.dh.assistantdaoner.utils.SharedPreferenceUtil
import com.dh.assistantdaoner.utils.ToastUtil
import com.dh.assistantdaoner.dialog.PhoneSureDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.githang.statusbar.StatusBarCompat
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class CustomServiceActivity : BaseActivity() {

    /**
     * Read from the jump_type extra in initViews; it is 0 when the extra is absent.
     */
    private var mJumpType =0
    private var mPosAdapter: MultiTypeAdapter? = null
    private var mScoreAdapter: MultiTypeAdapter? = null
    private var mToken: String? = null
    /**
     * The phone adapter is given this exact list object, so it must be changed in place, never
     * reassigned.
     */
    internal val mPosData = ArrayList<PosKefu>()
    private val mScoreData = ArrayList<ScoreKefu>()

    override fun getContentView(): Int {
        return R.layout.activity_kefu_phone
    }

    override fun initViews() {
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        findViewById<TextView>(R.id.pubheader_text).text = "联系客服"
        findViewById<ImageView>(R.id.pubheader_image).setOnClickListener {
            ActivityManager.finishCurrentActivity()
        }
        mJumpType = intent.getIntExtra("jump_type",0)
        // The adapters must exist before getData runs, because the callback notifies them through
        // these nullable fields.
        initRcy()
        getData()
    }

    private fun getData() {
        val getMap = HashMap<String, String>()
        // The request carries no parameters: an empty map still goes through ParameterProcessing
        // before it is posted to KEFUPHONE with the stored sessinID value.
        val encryptionParameter = ParameterProcessing.encryptionParameter(getMap)
        RequestManager.postJson(encryptionParameter, CInterface.KEFUPHONE, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Both the error path and the response path dismiss the shared loading indicator
                // first.
                MyLoadingUtils.instance?.dismisssLoading()
                ToastUtil.showToast(e.message)
            }

            override fun onResponse(response: String, id: Int) {
                MyLoadingUtils.instance?.dismisssLoading()
                // The raw body goes through Utils.deCode before it is logged and parsed as JSON.
                val json = Utils.deCode(response)
                LogUtils.e("list_data", json)
                val infoBean = GsonUtils.json2Bean(json, CustomServiceBean::class.java)
                // Only code "000" replaces the lists; any other code keeps the current rows and
                // shows the server's message.
                if (infoBean.code == "000") {
                    // Clearing first makes a repeated load replace rows rather than append them:
                    // three phone rows followed by a response with two leaves two.
                    mPosData.clear()
                    mScoreData.clear()
                    mPosData.addAll(infoBean.data.telList)
                    mScoreData.addAll(infoBean.data.serviceList)
                    mPosAdapter?.notifyDataSetChanged()
                    mScoreAdapter?.notifyDataSetChanged()
                    // When the second list is empty, the divider view_line is hidden.
                    if (mScoreData.size<=0){
                        findViewById<View>(R.id.view_line).visibility = View.GONE
                    }

                } else {
                    ToastUtil.showToast(infoBean.message)
                }
            }

        })
    }

    override fun initContent() {

    }

    override fun setListener() {
        //不需要设置监听
    }
    private fun initRcy() {
        val layoutManager = LinearLayoutManager(this)
        val layoutManager1 = LinearLayoutManager(this)
        mPosAdapter = MultiTypeAdapter()
        mScoreAdapter = MultiTypeAdapter()
        mPosAdapter?.register(PosKefu::class.java, CustomServicePosAdapter(object : ItemClickListener {
            override fun onClick(view: View, position: Int) {
                // The tapped row's serviceTel is shown for confirmation, and the trailing lambda,
                // run by the dialog, passes the same number to IntentUtil.intentToDIAL.
                PhoneSureDialog.showDialog(this@CustomServiceActivity, supportFragmentManager,"客服",mPosData[position].serviceTel){
                    IntentUtil.intentToDIAL(this@CustomServiceActivity,mPosData[position].serviceTel)
                }

            }
        }))
        mScoreAdapter?.register(ScoreKefu::class.java, CustomServiceScoreAdapter(object : ItemClickListener {
            override fun onClick(view: View, position: Int) {
                val clipboard = MyApplication.getInstance()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the row's moneyService as plain text with no clip label, then confirms
                // with a toast.
                val clip = ClipData.newPlainText(null, mScoreData[position].moneyService)
                clipboard.setPrimaryClip(clip)
                ToastUtil.showToast("复制成功")

            }
        }))
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two views.
        findViewById<RecyclerView>(R.id.weichat_rcy).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.phone_rcy).layoutManager = layoutManager1
        findViewById<RecyclerView>(R.id.phone_rcy).adapter = mPosAdapter
        findViewById<RecyclerView>(R.id.weichat_rcy).adapter = mScoreAdapter
        // Handing over the activity's own lists lets getData refresh the rows with clear, addAll
        // and notifyDataSetChanged.
        mPosAdapter?.items = mPosData
        mScoreAdapter?.items = mScoreData
    }

}
