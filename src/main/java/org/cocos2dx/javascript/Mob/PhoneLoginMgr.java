/*
 * Runs phone-number login for the game. init prepares the SecVerify SDK, login keeps the callback
 * and asks the activity for permission, and requestPermissionCallback picks the login path. A
 * saved number is returned at once; otherwise one-tap verification runs if supported, or a number
 * or SMS-code dialog opens. Server replies come back through handleMessage and go to JavaScript as
 * OnPhoneLogin JSON, and a confirmed number is saved in SdkSetting. init must run before login,
 * because later steps use its context.
 */
package org.cocos2dx.javascript.Mob;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.LandUiSettings;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.NativeMgr;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginMgr {

        public static PhoneLoginMgr _instance;

        /**
         * Set by login; requestPermissionCallback and loginSucc report through it.
         */
        private MobCallBack logincallBack = null;

        // 是否支持一键登录
        private boolean isVerifySupport = false;

        /**
         * Set by init and cast to AppActivity in login and specialLogin, so it must be that
         * activity.
         */
        Context _context;

        /**校验手机号的对话框*/
        private NormalLoginDialog normalDialog = null;

        /**校验验证码的对话框*/
        private OtherPhoneDialog otherPhoneDialog = null;

        //非默认号码
        private String otherPhoneNum = "";

        public String appCompany = "examplecorp";
        public String packageIdx = "1";
        /**
         * Ends with a colon, so appending PhoneVerifyPort and a query template forms
         * host:port?query.
         */
        public String PhoneVerifyIP = "http://203.0.113.10:";
        public String PhoneVerifyPort = "901";

        String urlQuickSms = "?token=%s&opToken=%s&operator=%s&type=1&packageIdx=%s";
        /**
         * String.format fills the four %s slots in this order: app key, phone, code, packageIdx.
         * zone and type are fixed.
         */
        private String urlSmsSdk = "?appkey=%s&phone=%s&code=%s&zone=86&type=2&packageIdx=%s";

        public static PhoneLoginMgr getInstance() {
                if (PhoneLoginMgr._instance == null) {
                        PhoneLoginMgr._instance = new PhoneLoginMgr();
                }
                return PhoneLoginMgr._instance;
        }

        public String getAppCompany() {
                return appCompany;
        }

        private void initVerifyCodeHandler(){
                new VerifyCodeHandler(this);
        }

        /**
         * Routes server replies by msg.what. specialLogin posts with code 3, so its reply goes to
         * onQuickGetPhone, and 4 goes to onVerifyLogin; other codes are ignored. Any exception,
         * including a non-String obj, is logged and swallowed.
         */
        public void   handleMessage( Handler handler, Message msg) {
                try {
                        switch (msg.what) {
                                case 3://短信验证码登录回包
                                        onQuickGetPhone((String) msg.obj);
                                        break;
                                case 4://后台手机号登录判断
                                        onVerifyLogin((String) msg.obj);
                                        break;
                        }
                } catch (Exception e) {
                        Log.e("handleMessage","请求接口数据回包错误");
                }
        }
        /**
         * The support flag is read once here and reused by requestPermissionCallback.
         */
        public void init(Context context) {
                this._context = context;
                //设置隐私政策协议，true表示同意，false表示不同意
                MobSDK.submitPolicyGrantResult(true, null);
                // 判断是否支持一键登录
                isVerifySupport = SecVerify.isVerifySupport();
                //注册消息机制(回调注册)
                initVerifyCodeHandler();
                if(isVerifySupport){
                        // 授权页面，UI 设置
                        SecVerify.setLandUiSettings(new LandUiSettings.Builder().build());

                        // 设置自定义授权页面
                        SecVerify.setAdapterClass(DialogAdapter.class);

                        // 授权页面不自动关闭，需手动关闭
                        SecVerify.autoFinishOAuthPage(false);

                        // 预取号
                        preVerify();
                }
                else{
                        Log.w("PhoneSdk","当前环境不支持一键登录, error: SecVerify.isVerifySupport");
                }
        }

        /**
         * The callback waits for the permission result in requestPermissionCallback; a second call
         * replaces it.
         */
        public void login(MobCallBack cb){
                logincallBack = cb;
                ((AppActivity)_context).requestPermission();
        }

        /**预取号*/
        private void preVerify() {
                SecVerify.setTimeOut(5000);
                SecVerify.setDebugMode(true);
                // 进入页面前预取号
                SecVerify.preVerify(new PreVerifyResultHandler(this));
        }

        /**
         * Unsupported device with no saved number: NormalLoginDialog opens. Supported with no
         * saved number: SecVerify.verify runs. Any saved number: onSuccess fires at once. A denied
         * permission calls onFail.
         */
        public void requestPermissionCallback(boolean isGranted){
                if(logincallBack==null){
                        Log.w("CallBack","回调函数不存在,不执行回调");
                        return;
                }
                // 同意授权
                if(isGranted){
                        String phoneNumber = SdkSetting.getSetting(_context, "phoneNumber");
                        Log.i("requestPermissionCallback","phoneNumber:"+phoneNumber);
                        //是否支持一键登录并且 用户是否保存之前登录成功的手机号
                        if (isVerifySupport && phoneNumber.isEmpty()) {
                                Log.i("requestPermissionCallback","0");
                                //调用一键登录进行验证
                                SecVerify.verify(new OneKeyVerifyResultHandler(this));
                        }
                        else{
                                //判断当前用户是否已经登录自己服务器
                                if(phoneNumber.isEmpty())
                                {
                                        //弹出手机号验证登录窗口
                                        normalDialog = new NormalLoginDialog(_context);
                                        normalDialog.show();
                                }
                                else
                                {
                                        logincallBack.onSuccess(phoneNumber);//已经登录成功，直接返回给游戏登录流程
                                }
                        }
                } else {
                        // 拒绝授权
                        logincallBack.onFail("授权失败,无法登录");
                }
        }

        //登录成功回调
        public void loginSucc(String phoneNumber){
            // Requires login to have set the callback first.
            logincallBack.onSuccess(phoneNumber);
        }


        /**使用短信验证码登录*/
        public void otherPhoneLogin()
        {
            otherPhoneDialog = new OtherPhoneDialog(_context);
            otherPhoneDialog.show();
        }
    /**
     * 非默认号码登录
     * 点击确定登录
     */
    public void specialLogin(String phoneNum,String yzm){
        // onQuickGetPhone reads only status from the reply, so it reports and saves this stored
        // number.
        otherPhoneNum = phoneNum;
        //登录
        NetworkUtil.httpPost(((AppActivity)_context).getPhoneHandler(),String.format(PhoneVerifyIP + PhoneVerifyPort + urlSmsSdk,"YOUR_MOB_APPKEY",phoneNum,yzm,packageIdx),3);//发送验证码到我们自己的服务器
    }

        /**
         * Status 200 sends {"phone": number, "valid": true} to JavaScript, saves the number and
         * closes the authorization page. Any other status only shows a toast. Malformed JSON is
         * printed and ignored.
         */
        public void onQuickGetPhone( String strJson)
        {
            Log.i("onQuickGetPhone","strJson:"+strJson);
            try {
                JSONObject dataJsonObject = new JSONObject(strJson);
                int status = dataJsonObject.getInt("status");
                JSONObject result = new JSONObject();
                if (status == 200)
                {
                    result.put("phone",otherPhoneNum);
                    result.put("valid", true);
                    NativeMgr.OnCallBackToJs("OnPhoneLogin", result.toString());
                    SdkSetting.setSetting(_context, "phoneNumber", otherPhoneNum);

                    SecVerify.finishOAuthPage();

                } else {
                    Toast.makeText(AppActivity.getInstance(), "验证码填写错误，请检查清楚后再填写", Toast.LENGTH_LONG).show();
                }
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }

        /**
         * isValid, phone and valid must all be present, or a JSONException skips everything. For
         * example, valid false saves nothing but still sends the result and closes the page.
         */
        public void onVerifyLogin( String strJson)
        {
            try {
                JSONObject data = new JSONObject(strJson);
                int isValid = data.getInt("isValid");
                String phone = data.getString("phone");
                boolean isSuc = data.getBoolean("valid");
                if (isSuc) SdkSetting.setSetting(_context, "phoneNumber", phone);



                JSONObject result = new JSONObject();
                result.put("phone", phone);
                result.put("valid", isSuc);
                NativeMgr.OnCallBackToJs("OnPhoneLogin", result.toString());

                SecVerify.finishOAuthPage();
        }catch (JSONException e){
            e.printStackTrace();
        }
        }
    }
