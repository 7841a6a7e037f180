/*
 * Each layout name is mapped to an int resource ID with prefix 0x7f03. Unlike array, attr, color
 * and dimen, declaration order and index order agree here. The 194 constants run from
 * a_groupdinner at 0x0000 to xlistview_footer at 0x00c1, each exactly one above the previous.
 * Names are sorted in ASCII order, so an underscore (code 95) sorts before any lowercase letter.
 * The type byte 0x03 keeps every value apart from the anim, attr, array, color and dimen IDs,
 * whose type bytes are 0x04, 0x01, 0x08, 0x09 and 0x05.
 */
package com.telnorix.youxing;

public final class R$layout {
    /**
     * Because the index rises by one per declaration, any field's low 16 bits equal the number of
     * fields declared above it.
     */
    public static final int a_groupdinner=0x7f030000;
    public static final int a_nearbyrestaurant_griditem=0x7f030001;
    public static final int a_new_restaurant_coupon=0x7f030002;
    public static final int a_other_restaurantdetail=0x7f030003;
    public static final int a_recommended_dishes=0x7f030004;
    public static final int a_resultlist_item=0x7f030005;
    public static final int a_searchlist=0x7f030006;
    public static final int a_searchlist_result=0x7f030007;
    public static final int a_searchresult_listitem=0x7f030008;
    /**
     * The index 0x09 = 9 follows the nine a_ names above. The b_ block then runs through 0x1c,
     * twenty layouts.
     */
    public static final int b_change_gametip_view=0x7f030009;
    public static final int b_channel_agent=0x7f03000a;
    public static final int b_channel_gameaward_detail=0x7f03000b;
    public static final int b_channel_gameaward_detailitem=0x7f03000c;
    /**
     * gameaward_detailitem (0x0c) sorts before gameawardsqi_item (0x0d) because at the first
     * difference an underscore, 95, is lower than s, 115.
     */
    public static final int b_channel_gameawardsqi_item=0x7f03000d;
    public static final int b_channel_gameawardsqilist=0x7f03000e;
    public static final int b_channel_gamebaike=0x7f03000f;
    public static final int b_channel_gamecheckrank=0x7f030010;
    public static final int b_channel_gameforhelp=0x7f030011;
    public static final int b_channel_gamegetprizeresult=0x7f030012;
    public static final int b_channel_gameguesspriceresult=0x7f030013;
    public static final int b_channel_gamemain=0x7f030014;
    public static final int b_channel_gameplay=0x7f030015;
    public static final int b_channel_gameplaylimit=0x7f030016;
    public static final int b_channel_gameprize=0x7f030017;
    public static final int b_channel_gameprizeplatform=0x7f030018;
    public static final int b_channel_gamerank=0x7f030019;
    public static final int b_channel_interactive=0x7f03001a;
    public static final int b_channel_program_review=0x7f03001b;
    public static final int b_channel_program_review_detail=0x7f03001c;
    /**
     * At 0x1d = 29 this comes after every b_ name, since an underscore sorts below i.
     */
    public static final int bigpic_dish=0x7f03001d;
    public static final int c_find_taozui_filter=0x7f03001e;
    public static final int c_find_taozui_listitem=0x7f03001f;
    public static final int c_find_taozui_resultlist=0x7f030020;
    public static final int c_find_taozui_resultmap=0x7f030021;
    /**
     * All c_ names end at 0x21 = 33 before channel_ begins, because an underscore sorts below h.
     */
    public static final int channel_courier_list=0x7f030022;
    public static final int channel_program_parade=0x7f030023;
    public static final int common_banner_view=0x7f030024;
    public static final int common_channel_layout=0x7f030025;
    public static final int common_left_menu_layout=0x7f030026;
    public static final int common_search_layout=0x7f030027;
    public static final int common_top_bar=0x7f030028;
    public static final int common_video_play=0x7f030029;
    public static final int coupon_detail=0x7f03002a;
    public static final int coupon_list_layout=0x7f03002b;
    public static final int coupon_show=0x7f03002c;
    /**
     * The d_ block spans 0x2d = 45 to 0x3b = 59, fifteen consecutive IDs.
     */
    public static final int d_addplan=0x7f03002d;
    public static final int d_edituserinfo=0x7f03002e;
    public static final int d_favorite_item=0x7f03002f;
    public static final int d_main_group=0x7f030030;
    public static final int d_message=0x7f030031;
    public static final int d_message_detail=0x7f030032;
    public static final int d_message_item=0x7f030033;
    public static final int d_myfavorite=0x7f030034;
    public static final int d_myplan=0x7f030035;
    public static final int d_myplan_item=0x7f030036;
    public static final int d_plan_detail=0x7f030037;
    public static final int d_recommend=0x7f030038;
    public static final int d_register=0x7f030039;
    public static final int d_selfgrid_item=0x7f03003a;
    public static final int d_selfsetting=0x7f03003b;
    public static final int e_attitude=0x7f03003c;
    public static final int e_question=0x7f03003d;
    public static final int e_question_history=0x7f03003e;
    public static final int e_research=0x7f03003f;
    public static final int e_research_history=0x7f030040;
    public static final int e_service=0x7f030041;
    public static final int e_share=0x7f030042;
    /**
     * 0x43 = 67 comes right after e_share (0x42) because e_ sorts before ea.
     */
    public static final int ea_pop_menu=0x7f030043;
    public static final int ea_view_plus_and_minus=0x7f030044;
    public static final int expect_more=0x7f030045;
    public static final int find_taozui=0x7f030046;
    public static final int fullad=0x7f030047;
    public static final int gamecheckrank_item=0x7f030048;
    public static final int gamecommitdialog=0x7f030049;
    public static final int gameforhelp=0x7f03004a;
    public static final int gamerank=0x7f03004b;
    public static final int gamerank_item=0x7f03004c;
    public static final int getprize_item=0x7f03004d;
    public static final int grid_item=0x7f03004e;
    public static final int group_buy_detail_layout=0x7f03004f;
    public static final int group_buy_list_layout=0x7f030050;
    public static final int group_buy_pay_order_layout=0x7f030051;
    public static final int group_buy_submit_order_layout=0x7f030052;
    /**
     * home is 0x53 = 83 and home01 is 0x54. A name that is a prefix of another sorts first.
     */
    public static final int home=0x7f030053;
    public static final int home01=0x7f030054;
    public static final int item_agent=0x7f030055;
    public static final int item_interactive=0x7f030056;
    public static final int item_question_history=0x7f030057;
    public static final int item_research=0x7f030058;
    public static final int item_research_history=0x7f030059;
    public static final int item_review_detail=0x7f03005a;
    public static final int line=0x7f03005b;
    public static final int load_more=0x7f03005c;
    /**
     * The main_ layouts occupy 0x5d through 0x63, seven consecutive IDs ending with main_tab_bar.
     */
    public static final int main_group_buy_fragment=0x7f03005d;
    public static final int main_home_fragment=0x7f03005e;
    public static final int main_layout=0x7f03005f;
    public static final int main_personal_fragment=0x7f030060;
    public static final int main_recommand_fragment=0x7f030061;
    public static final int main_search_fragment=0x7f030062;
    public static final int main_tab_bar=0x7f030063;
    public static final int map_navigation=0x7f030064;
    public static final int map_popview=0x7f030065;
    public static final int menu_frame=0x7f030066;
    public static final int message_detail_layout=0x7f030067;
    public static final int message_list_item_view=0x7f030068;
    public static final int message_list_layout=0x7f030069;
    public static final int more_about=0x7f03006a;
    /**
     * 0x6b = 107. The two sibling names take 0x6c and 0x6d in alphabetical order.
     */
    public static final int newpagerviewfrist=0x7f03006b;
    public static final int newpagerviewsecond=0x7f03006c;
    public static final int newpagerviewthird=0x7f03006d;
    public static final int novice_guide=0x7f03006e;
    public static final int plan_add_layout=0x7f03006f;
    public static final int plan_detail_layout=0x7f030070;
    public static final int plan_list_layout=0x7f030071;
    public static final int plan_style_grid_item_view=0x7f030072;
    public static final int plan_update_layout=0x7f030073;
    public static final int prize_item=0x7f030074;
    public static final int progress_loading=0x7f030075;
    /**
     * horizontal (0x76 = 118) precedes vertical (0x77) only because h sorts before v.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f030076;
    public static final int pull_to_refresh_header_vertical=0x7f030077;
    public static final int recommend_dish_image_gallery=0x7f030078;
    public static final int recommend_dish_list=0x7f030079;
    public static final int recommend_map=0x7f03007a;
    public static final int recommend_rankings_detail=0x7f03007b;
    public static final int recommend_restaurant_detail=0x7f03007c;
    public static final int refrushlist_head=0x7f03007d;
    public static final int search_rankings_search_result=0x7f03007e;
    public static final int search_shake=0x7f03007f;
    public static final int share=0x7f030080;
    public static final int slidingmenumain=0x7f030081;
    public static final int spinner_style=0x7f030082;
    public static final int tel_dialog=0x7f030083;
    public static final int tel_item=0x7f030084;
    /**
     * 0x85 = 133 sits between tel_item (0x84) and theme_grid_item (0x86), since te sorts before
     * th.
     */
    public static final int test=0x7f030085;
    public static final int theme_grid_item=0x7f030086;
    public static final int title_back=0x7f030087;
    public static final int title_back_calendar=0x7f030088;
    public static final int title_back_choose=0x7f030089;
    public static final int top_bar=0x7f03008a;
    /**
     * The user_ block runs from 0x8b = 139 to user_update_password at 0x9f = 159, twenty-one IDs.
     */
    public static final int user_bind_phone=0x7f03008b;
    public static final int user_collection_coupon_list_fragment=0x7f03008c;
    public static final int user_collection_group_buy_list_fragment=0x7f03008d;
    public static final int user_collection_list_layout=0x7f03008e;
    public static final int user_collection_ranking_list_fragment=0x7f03008f;
    public static final int user_collection_restaurant_list_fragment=0x7f030090;
    public static final int user_edit_info=0x7f030091;
    public static final int user_forget_password=0x7f030092;
    public static final int user_group_buy_coupon_list_layout=0x7f030093;
    public static final int user_login=0x7f030094;
    public static final int user_order_detail_layout=0x7f030095;
    public static final int user_order_list_layout=0x7f030096;
    public static final int user_order_paid_list_fragment=0x7f030097;
    public static final int user_order_unpay_list_fragment=0x7f030098;
    public static final int user_other_account_bind=0x7f030099;
    public static final int user_other_account_confirm=0x7f03009a;
    public static final int user_refund_application_layout=0x7f03009b;
    public static final int user_refund_detail_layout=0x7f03009c;
    public static final int user_register=0x7f03009d;
    public static final int user_reset_password=0x7f03009e;
    public static final int user_update_password=0x7f03009f;
    /**
     * 0xa0 = 160 starts the view_ block, which ends at view_user_order_list_item, 0xb8 = 184,
     * twenty-five IDs.
     */
    public static final int view_common_ad=0x7f0300a0;
    public static final int view_coupon_item=0x7f0300a1;
    public static final int view_coupon_list_item=0x7f0300a2;
    public static final int view_courier_list_item=0x7f0300a3;
    public static final int view_group_buy_coupon_list_item=0x7f0300a4;
    public static final int view_group_buy_coupon_send_dialog=0x7f0300a5;
    public static final int view_group_buy_item=0x7f0300a6;
    public static final int view_history_search_item=0x7f0300a7;
    public static final int view_main_groupon_list=0x7f0300a8;
    public static final int view_main_search_grid=0x7f0300a9;
    public static final int view_pop_menu=0x7f0300aa;
    public static final int view_pop_menu_item=0x7f0300ab;
    public static final int view_rankings_item=0x7f0300ac;
    /**
     * This follows view_rankings_item (0xac) because at the first differing letter i sorts before
     * s.
     */
    public static final int view_ranksing_detail_list_header=0x7f0300ad;
    public static final int view_ranksing_detail_list_item=0x7f0300ae;
    public static final int view_recommend_list_footer=0x7f0300af;
    public static final int view_restaurant_coupon_item=0x7f0300b0;
    public static final int view_restaurant_type_item=0x7f0300b1;
    public static final int view_scroll_view_head=0x7f0300b2;
    public static final int view_user_collection_coupon_list_item=0x7f0300b3;
    public static final int view_user_collection_group_buy_list_item=0x7f0300b4;
    public static final int view_user_collection_ranking_list_item=0x7f0300b5;
    public static final int view_user_collection_restaurant_list_item=0x7f0300b6;
    public static final int view_user_order_detail_ticket=0x7f0300b7;
    public static final int view_user_order_list_item=0x7f0300b8;
    public static final int wanshan_dialog=0x7f0300b9;
    public static final int webview_video=0x7f0300ba;
    public static final int weibo_contact=0x7f0300bb;
    public static final int weibo_edit=0x7f0300bc;
    /**
     * 0xbd = 189 comes after weibo_edit (0xbc) because an underscore sorts below c.
     */
    public static final int weibocontact_listitem=0x7f0300bd;
    public static final int welcome=0x7f0300be;
    public static final int wheeldatedialog=0x7f0300bf;
    public static final int wheeltimedialog=0x7f0300c0;
    /**
     * 0xc1 = 193 is the highest layout index, so counting from zero the type holds 194 IDs.
     */
    public static final int xlistview_footer=0x7f0300c1;
}
