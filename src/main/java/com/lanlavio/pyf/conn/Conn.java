/*
 * Holds the server base address and the relative endpoint paths used by the request classes. Each
 * request class passes one of these constants to its HttpInlet annotation. Interface fields are
 * implicitly public static final, so these Strings are compile-time constants, and that is what
 * lets them be used as annotation values. The paths carry no leading slash and no version prefix.
 */
package com.lanlavio.pyf.conn;

public interface Conn {
    String HTTP = "https://203.0.113.10/";
    /**
     * Appends the version segment to the base, so SERVICE is HTTP followed by v1/.
     */
    String SERVICE = HTTP + "v1/";
    // 全屏广告
    String FULLSCREEN = "index/full_screen";
    // 横屏广告
    String WINDSCREEN = "index/wind_screen";
    /**
     * Holds the same path string as GROUPTYPE, so both names reach the same endpoint.
     */
    String CHEAPGROUPBANNER = "group/adv_get";


    /**
     * Path used to check the app version.
     */
    String UPDATA = "share/version_number";

    // 首页超值团
    String CHEAPGROUP = "group/cheap_group";
    String VIDEOBULLET = "videos/video_bullet";
    String VIDEOFIND = "videos/video_find";

    // 省钱列表
    String CHEAPSEARCH = "housing/sea_cont";
    String ROBINDEX = "videos/index";
    String ROBVIDEOLIST = "videos/video_list";

    /**
     * Ends with an open query parameter, so the article id must be concatenated onto the string.
     * ADVGET on the next line works the same way with an advert id.
     */
    String GETHTML = "html/applet_article_view?article_id=";// 富文本
    String ADVGET = "html/adv_get?adv_id=";// 广告
    String BANNERCLICK = "html/click_amo";// 点击统计
    String CITY = "area/get_list_by_id";// 城市

    String SEARCH = "housing/search";// 查找房源
    String REGISTERLABEL = "login/label";// 注册时的标签
    String JOININGROUP = "group/iately";// 立即参团
    String FINDCHEAPSUBMIT = "housing/cheap_consul";// 为我省钱提交
    String LOGIN = "login/index";// 游客登录
    String REGISTER = "register/tel";// 注册
    String PHONELOGIN = "login/phone";// 手机登录
    String PSWLOGIN = "login/login_pwd";// 账号密码登录
    String COLLECTHOUSE = "housing/collect_house";// 收藏房子

    String FORGETPASSWORD = "setting/forget_password";// 忘记密码
    String CHECKVER = "sms/checkCodeInvalid";// 校验验证码
    String FINDCHEAP = "housing/bargain";// 省钱首页
    String FINDCHEAPHOUSE = "housing/bargain_house";
    String My = "my/index";// 我的页面
    String SETPSW = "setting/set_password";// 设置密码
    String BINDWECHAT = "my/wechat";// 绑定微信
    String MYGROUP = "my/group";// 我的团购
    String GROUPPERSON = "group/quantity";
    String GROUPDETAIL = "group/view";// 团详情接口
    String MYCUSTOMERDETAIL = "my/cust_obt";
    String DELETECUS = "my/custo_del";
    /**
     * APP_LOGIN and WECHATLOGIN hold an identical path. Changing one does not change the other.
     */
    String APP_LOGIN = "register/app_login";// app登录
    String WECHATLOGIN = "register/app_login";// 微信登录
    String CUSTONMELIST = "my/custo_list";// 我的客户列表
    String CHANGECUSTOME = "my/modify";
    String UPLOADIMAGE = "image/upload";// 上传图片
    String HOMEINDEX = "index/index";
    String HOMEHOUSEINDEX = "index/house";
    String UPCUSTONMESSAGE = "my/customer";// 修改客户

    String MYNOTIFE = "message/index";// 我的消息
    /**
     * DELETEUSER and CANCELUSER are two separate paths that both carry the account-cancel comment.
     */
    String DELETEUSER = "register/gout_verf";// 注销账户
    String CANCELUSER = "register/cancella";// 注销账户
    String HOUSESEARCH = "housing/house_source";// 查找房源
    String PICKLIST = "housing/collect_list";// 我的收藏房子列表
    String MYCOLLECT = "my/housing";// 我的收藏
    String HOUSERECOMMED = "housing/scheme_recomme";
    String PICKHOUSE = "housing/collect";// 收藏
    String HOUSECON = "housing/house_condi";// 查找条件
    String ISNEWMESSAGE = "message/to_tips";

    String REGISAFENT = "my/agent";// 成为经纪人
    String AVATAR = "my/avatar";// 修改头像
    String NICKNAME = "my/other";// 修改名字
    String MYFOOTPRINT = "my/footprint";// 我的足迹
    String MESSAGEREAD = "message/to_read";// 消息阅读
    String CANCELCOLLECTHOUSE = "housing/collect_house_delete";

    String FRINDLIST = "friend/index";
    String CHANGEPHONE = "setting/update_phone";
    String HOUSEDETAIL = "housing/view";
    String LOGINCOMPLETE = "login/comple";

    String DELETEONEFRIEND = "friend/delete";
    String DELETEALLFRIEND = "friend/del_whole";

    String DELETEONEMESSAGE = "message/delete";
    String DELETEALLNOTI = "message/del_whole";
    /**
     * Same value as CHEAPGROUPBANNER.
     */
    String GROUPTYPE = "group/adv_get";

    String GETRONGTOKEN = "chat/getToken";


    String WECHATBIND = "register/mobile_phone";// 微信绑定

    /**
     * Unlike the other entries, this is a complete URL with its own host. It ends in an ampersand,
     * so more query parameters are appended after it.
     */
    String SHARE = "http://www.invite.example/v1/share/to_invite_web?type=group&";
    String GROUPLIST = "group/index";// 团列表接口
    String SENDVER = "sms/send";// 发送验证码


}
