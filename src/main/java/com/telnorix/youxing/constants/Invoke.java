/*
 * Names the server interface methods the app invokes, as string constants in resource.action form
 * such as favorites.create or tuan.refund_order. They are grouped by area: system, rankings,
 * favorites, programs, plans, coupons, styles, search, restaurants, couriers, users, group-buy
 * and, at the end, account calls under the user prefix. Each value is an exact literal, so case
 * and the singular or plural prefix are part of the name: RANKINGS_DETAIL_BASE starts with a
 * capital R, while user.show and users.show are two different methods. SMS appears in several
 * groups, as systems.send_sms, systems.check_sms_verify and tuan.sms, each a separate name.
 */
package com.telnorix.youxing.constants;

/**
 * 字段说明
 *
 */
public class Invoke {
    /**
     * 返回活动最新版本号
     */
    public static final String SYSTEMS_APP_VERSION = "systems.app_version";
    /*rankings*/
    /**
     * 获取排行详情
     */
    public static final String RANKINGS_DETAIL_BASE = "Rankings.detail_base";
    /*favorites*/
    /**
     * 添加收藏记录
     */
    public static final String FAVORITES_CREATE = "favorites.create";
    /**
     * 删除收藏记录
     */
    public static final String FAVORITES_DESTROY = "favorites.destroy";
    /*programs*/
    /**
     * 获取节目
     */
    public static final String PROGRAMS_BROADCAST = "programs.broadcast";
    /*plan*/
    /**
     *  避开拥挤，备选方案
     */
    public static final String PLAN_SHOW = "plans.show";

    /**
     * 查询计划详情
     */
    public static final String PLAN_READ = "plans.read";//详情

    /**
     * 创建计划
     */
    public static final String PLAN_CREATE = "plans.create";//创建

    /**
     * 更新计划
     */
    public static final String PLAN_UPDATE = "plans.update";//更新

    /**
     * 删除计划
     */
    public static final String PLAN_DESTROY = "plans.destroy";//删除
    /*coupons*/
    /**
     * 查询我的优惠券
     */
    public static final String COUPONS_LIST = "coupons.list";
    /**
     * 新增优惠券
     */
    public static final String COUPONS_DETAILS = "coupons.details";
    /**
     * 优惠券详情，接口更改
     */
    public static final String COUPONS_DETAILS_LIST = "coupons.details_list";

    /**
     * 新增优惠券详情
     */
    public static final String COUPONS_DETAILS_ADD = "coupons.details_add";
    /**
     * 删除优惠券详情
     */
    public static final String COUPONS_DETAILS_DEL = "coupons.details_del";

    /**
     * 可下载优惠券列表
     */
    public static final String COUPONS_DOWNLOAD = "coupons.download";
    /*styles*/
    /**
     * 新增可访问风格
     */
    public static final String STYLES_ALL = "styles.all";
    /*system*/
    /**
     * 短信发送
     */
    public static final String SYSTEMS_SEND_SMS = "systems.send_sms";
    /**
     * 短信验证
     *
     */
    public static final String SYSTEMS_CHECK_SMS_VERIFY = "systems.check_sms_verify";
    /**
     * 开机消息列表
     *
     */
    public static final String SYSTEMS_MESSAGE_LIST = "systems.message_list";
    /*searchs*/
    /**
     * 主页搜索使用
     */
    public static final String SEARCH_LISTRES = "search.listres";
    /**
     * 获取餐厅信息 id 菜系 3个
     */
    public static final String SEARCH_RESTAURANTRES = "search.restaurantres";
    /**
     * 推荐菜品
     *
     */
    public static final String RESTAURANTS_RECOMMEND_FOOD = "restaurants.recommend_food";

    /**
     * 外卖可投递方式列表
     *
     */
    public static final String COURIERS_ALL = "couriers.all";

    /**
     * 更新用户信息
     */
    public static final String USERS_UPDATE = "users.update";
    /**
     * 用户单个信息
     */
    public static final String USERS_SHOW = "users.show";
    /**
     * 用户收藏餐厅信息
     */
    public static final String USERS_FAVORITE_RESTAURANTS = "users.favorite_restaurants";
    /**
     * 用户收藏排行信息
     */
    public static final String USERS_FAVORITE_RANKINGS = "users.favorite_rankings";
    /*
    团购
     */
    /**
     * 团购商品列表
     */
    public static final String TUAN_LISTS = "tuan.lists";
    /**
     * 商品详情
     */
    public static final String TUAN_DETAILS = "tuan.details";
    /**
     * 外卖表单分类信息
     */
    public static final String TUAN_FORM_CONTENT = "tuan.form_content";
    /**
     * 购买外卖用户
     */
    public static final String TUAN_FORM_LIST = "tuan.form_list";
    /**
     * 短信验证
     */
    public static final String TUAN_SMS = "tuan.sms";
    /**
     * 用户优惠列表
     */
    public static final String TUAN_MYTUAN_LIST = "tuan.mytuan_list";
    /**
     * 从新发送短信 4种情况  外卖 orderid +0-3
     */
    public static final String TUAN_RETURNSTATE = "tuan.returnstate";
    /**
     * 退款短信
     */
    public static final String TUAN_REFUND = "tuan.refund";
    /**
     * 申请退款
     */
    public static final String TUAN_REFUND_ORDER = "tuan.refund_order";
    /**
     * 退单短信信息
     */
    public static final String TUAN_REFUND_DETAILS = "tuan.refund_details";
    /**
     * 美团购买底流 现金 积分
     */
    public static final String TUAN_CONFIRMOK = "tuan.confirmok";
    //收藏
    /**
     * 添加收藏
     */
    public static final String TUAN_COLLECTION_ADD = "tuan.collection_add";
    /**
     * 检测收藏
     */
    public static final String TUAN_COLLECTION_LIST = "tuan.collection_list";
    /**
     * 删除收藏
     */
    public static final String TUAN_COLLECTION_DEL = "tuan.collection_del";

    //平台
    /**
     * 登陆平台
     */
    public static final String USER_PLATFORMS = "user.platforms";

    /**
     * Account calls under the singular user prefix; each value is the constant's name after USER_,
     * lowercased, such as USER_UPLOAD_IMG giving user.upload_img, and none equals a users.* value
     * above.
     */
    public static final String USER_SOCKET = "user.socket";
    public static final String USER_SHOW = "user.show";

    /**
     * Registration code request, a different name from USER_GETCODE further down, which has no
     * reg_ part.
     */
    public static final String USER_REG_GETCODE  = "user.reg_getcode";


    /**
     * user.info_edit is its own method name, not an alias of USERS_UPDATE's users.update.
     */
    public static final String USER_INFO_EDIT  = "user.info_edit";

    public static final String USER_UPPD  = "user.uppd";

    /**
     * USER_PWCONFIRM and USER_EDITPW are separate names whose words appear in opposite order,
     * pwconfirm versus editpw.
     */
    public static final String USER_PWCONFIRM  = "user.pwconfirm";

    public static final String USER_EDITPW  = "user.editpw";

    public static final String USER_GETCODE  = "user.getcode";

    /**
     * Two binding calls share the _binding suffix; USER_SOCKET above is user.socket, a separate
     * name without that suffix.
     */
    public static  final String USER_SOCKET_BINDING = "user.socket_binding";

    public static  final String USER_PHONE_BINDING = "user.phone_binding";

    public static  final String USER_UPLOAD_IMG = "user.upload_img";

    /**
     * Registration itself, a separate name from user.reg_getcode, which only shares its reg
     * prefix.
     */
    public static  final String USER_REG = "user.reg";


}
