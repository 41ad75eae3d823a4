/*
 * Builds the full request addresses for the app's server calls by joining one base address to a
 * fixed path for each endpoint. The base addresses come from JVM system properties with built-in
 * defaults, so they can only be redirected by setting the property before this class first loads.
 * Every endpoint constant is computed once, during class initialization, and holds a plain string
 * with no query parameters.
 */
package com.lanritor.huoyunkehu.base;

public class ConnectUrl {


    /**
     * This field is not final so that it can be read from a property, and for that reason the
     * endpoint fields below are not compile-time constants. They are evaluated when this class
     * loads rather than inlined into callers, so assigning a new value here later changes none of
     * them. It must stay declared above them, because a static initializer cannot refer forward to
     * it by simple name.
     */
    public  static String REQUESTURL = System.getProperty("huoyunkehu.requesturl", "https://api.example/server/");    


    /**
     * A separate base for image addresses. Its default has no trailing slash, unlike the request
     * base, and no constant in this class is built from it.
     */
    public static String REQUESTURL_IMAGE = System.getProperty("huoyunkehu.requesturl.image", "https://api.example");





    public static final String SENDPHONECODE = REQUESTURL+"login/sendPhoneCode";                      //发送验证码
    public static final String LOGIN = REQUESTURL+"login/zhuce";                                   //登录
    public static final String USERINDEX = REQUESTURL+"user/index";                                   //会员中心
    public static final String USERHISTORY = REQUESTURL+"user/history";                                   //历发货源
    public static final String USEROCCURRENCE = REQUESTURL+"user/occurrence";                                   //是否释放拍货精灵
    public static final String USERAGAIN = REQUESTURL+"user/again";                                   //再打接口
    public static final String LOGINREGION = REQUESTURL+"login/region";                                //省市区
    public static final String GOODSINFORMATION = REQUESTURL+"goods/information";               //发布货源，信息
    public static final String GOODSDISTANCE = REQUESTURL+"goods/distance";               //距离
    public static final String GOODSCARSET = REQUESTURL+"goods/car_set";               //车型
    public static final String GOODSSUPPLY = REQUESTURL+"goods/supply";               //发布货源
    public static final String GOODSADDRESS = REQUESTURL+"goods/address";               //默认地址
    public static final String USERMYORDER = REQUESTURL+"user/myorder";                //发货中
    public static final String GOODSORDER_DETAILS = REQUESTURL+"goods/order_details";   //货源详情
    public static final String PAYPAY = REQUESTURL+"pay/pay";          //支付
    public static final String USERUSER_EDIT = REQUESTURL+"user/user_edit";          //更换电话
    public static final String GOODSCOMMENT = REQUESTURL+"goods/comment";          //评论
    public static final String GOODSEVALUATE = REQUESTURL+"goods/evaluate";          //货运评论
    public static final String USERCOMMENT = REQUESTURL+"user/comment";          //评论
    public static final String USERMAIL_LIST = REQUESTURL+"user/mail_list";
    public static final String GOODSUPDATEORDERSTATUS = REQUESTURL+"goods/updateOrderStatus";          //修改订单 接单状态
    public static final String GOODSCALL_PUSH = REQUESTURL+"goods/call_push";          //拍单推送
    public static final String LOGINLOGINZHU = REQUESTURL+"login/Loginzhu";          //用户登录
    public static final String LOGINPROGRESS = REQUESTURL+"login/progress";
    public static final String GOODSDELETE_ORDER = REQUESTURL+"goods/delete_order";
    public static final String LOGINDELIVER_TIME = REQUESTURL+"login/deliver_time";
    public static final String GOODSMORE_DETAILS = REQUESTURL+"goods/more_details";          //货源详情 司机同意
    public static final String LOGINVERIFICATION = REQUESTURL+"login/verification";
    public static final String LOGINMONITOR = REQUESTURL+"login/monitor";
    public static final String LOGINUSER_AGREEMENT = REQUESTURL+"login/user_agreement";
    public static final String INSURANCE_AGREEMENT_USER = REQUESTURL+"insurance/agreement_user";
    public static final String LOGINPRIVACY = REQUESTURL+"login/privacy";
    public static final String LOGINASSISTANCE = REQUESTURL+"login/assistance";
    public static final String LOGINHELP = REQUESTURL+"login/help";
    public static final String LOGINAGREEMENT_CAR = REQUESTURL+"login/agreement_car";
    public static final String LOGINASSISTANCE_CAR = REQUESTURL+"login/assistance_car";
    public static final String LOGINLAW = REQUESTURL+"login/law";
    public static final String LOGINLAW_DAT = REQUESTURL+"login/law_dat";
    public static final String LOGINCUSTOMER_SERVICE = REQUESTURL+"login/customer_service";
    public static final String LOGINFEED_BACK = REQUESTURL+"login/feed_back";
    public static final String LOGINOURS = REQUESTURL+"login/ours";
    public static final String LOGINRENEW = REQUESTURL+"login/renew";
    public static final String GOODSAGREEMENT = REQUESTURL+"goods/agreement";
    public static final String GOODSAGREEMENTS = REQUESTURL +"goods/agreements";
    public static final String LOGINTRUCK = REQUESTURL +"login/truck";
    /**
     * Paths are sent exactly as written, including case, so Insurance/ here and insurance/ above
     * stay distinct strings.
     */
    public static final String INSURANCEGETLIST = REQUESTURL +"Insurance/getList";
    public static final String INSURANCEADDINSURANCE = REQUESTURL +"Insurance/addinsurance";
    public static final String PAYINSURANCE = REQUESTURL +"pay/insurance";




}
