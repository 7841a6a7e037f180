/*
 * Central launcher that maps integer screen codes to activity classes. jumpActivity builds an
 * explicit Intent for the matching class, copies any Bundle into it as extras, and starts it from
 * the given context. Codes are grouped by hundreds per app module: the 100s hold the welcome and A
 * screens, the 200s B, the 300s C, the 400s D, the 500s E and the 600s F.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnorix.youxing.activity.channel.CourierListActivity;
import com.telnorix.youxing.activity.channel.ProgramParadeActivity;
import com.telnorix.youxing.activity.common.FullAdActivity;
import com.telnorix.youxing.activity.common.WelcomeActivity;
import com.telnorix.youxing.activity.more.AboutActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

public class JumpActivity {

	/**
	 * Codes are plain ints passed as redictCode; each must match a case in the switch below to
	 * pick a screen.
	 */
	public static final int WELCOME=100; //欢迎页
	
	/*
	 * 抽出A模块直接相关类
	 */
	public static final int A_COUPON_DETAIL=103; //优惠券详细
	public static final int A_SEARCH_LIST_RESULT=107; //搜索结果列表
	public static final int A_OTHER_DETAIL=109; //其他详情
	public static final int A_MAP_NAVIGATION=110; // 地图导航
	
	/*
	 * 抽出B模块直接相关类
	 */
	public static final int B_PROGRAM_PARADE=201; //节目广场
	public static final int B_PROGRAM_REVIEW=202; //节目点评精华
	public static final int B_PROGRAM_REVIEW_DETAIL=203; //节目点评详情
	public static final int B_AGENT=204; //独家代理
	public static final int B_INTERACTIVE=205; //互动
	public static final int B_GUESSGAMEMAIN=206; //互动猜猜游戏主页
	public static final int B_GUESSGAMEPLAY=207;// 游戏规则
	public static final int B_GUESSGAMERESULT=208;// 开奖结果
	public static final int B_GUESSGAMERANK=209;// 排行榜
	public static final int B_GUESSGAMEPRIZEFLATFORM=210;// 发奖平台
	public static final int B_GUESSGAMEPRIZE=211;// 发奖
	public static final int B_GUESSGAMEGETPRIZERESULT=212;// 领奖结果
	public static final int B_GUESSGAMECHECKRANK=213;//查看排名
	public static final int B_GUESSGAMESUBMITRESULT=214;//提交竞猜结果
	public static final int B_GUESSGAMEAWARDSDETAIL=215;//我的奖品
	
	public static final int C_RESULTLIST = 301;// 结果列表
	public static final int C_RESULTMAP = 302;// 结果地图
	public static final int C_FILTER = 303;// 筛选页面

	/*
	 * 抽出D模块直接相关类
	 */
	
	public static final int D_MESSAGE=401; //消息
	public static final int D_MESSAGE_DETIAL=402; //消息详情
	public static final int D_EDITUSERINFO=403; //编辑用户信息
	public static final int D_LOGIN=404; //登陆
	public static final int D_PROJECT=405; //浏览项目
	public static final int D_REGISTER=406; // 注册
	public static final int D_ADDPROJECT=407; //添加项目
	public static final int D_REMMEND=408; //推荐
	public static final int D_MYCOLLECTION=409; //我的收藏
	public static final int D_SELFSETTING=410; //设置
	public static final int D_PLANDETAIL=411; //行程详情
	public static final int ADDLOCALADDRESSTYPE = 400; //添加本地地址

	
	/*
	 * 抽出E模块直接相关类
	 */
	public static final int E_QUESTION=501; //问卷
	public static final int E_QUESTION_HISTORY=502; //问卷历史
	public static final int E_RESEARCH=503; //调研
	public static final int E_RESEARCH_HISTORY=504; //调研历史
	public static final int E_SHARE=505; //分享
	public static final int E_ABOUT=506; //关于
	public static final int E_SERVICE=507; //服务条款
	public static final int E_ATTITUDE=508; //态度见证
	
	
	/**
	 * 抽出F模块直接相关类
	 */
	public static final int FULLAD=602;//全屏广告
	public static final int WEIBO_EDIT = 603;//微博分享编辑页
	public static final int WEIBO_CONTACT= 604;//微博联系人界面
	
	/**
	 * Shortcut with no extras; it behaves like passing a null Bundle.
	 */
	public static void jumpActivity(Context context,int redictCode){
		jumpActivity(context,redictCode,null);
	}
	
	/**
	 * redictCode picks the target class; args, when non-null, become the Intent's extras. No
	 * FLAG_ACTIVITY_NEW_TASK is added, so an Activity context is expected, as Android needs that
	 * flag to start an activity from a non-Activity context.
	 */
	public static void jumpActivity(Context context,int redictCode,Bundle args){
		Intent intent = null;
		
		// Most cases only choose the class, and extras are added after the switch. Example:
		// jumpActivity(ctx, E_ABOUT) builds an Intent for AboutActivity, adds nothing because args
		// is null, and starts it.
		switch (redictCode) {
		//欢迎页
		case WELCOME:
    		intent=new Intent(context,WelcomeActivity.class);
    		break;
    	/*
    	 * 抽出A模块直接相关类
    	 */
		case A_COUPON_DETAIL:
    		intent=new Intent(context,a_chihuo_coupon_activity.class);
    		break;	
    	case A_SEARCH_LIST_RESULT:
    		intent=new Intent(context,a_chihuo_searchlistresult_activity.class);
    		break;
    	case A_OTHER_DETAIL:
    		intent=new Intent(context,a_chihuo_otherdetail_activity.class);
    		break;
    		
    	case A_MAP_NAVIGATION:
    		intent=new Intent(context,a_map_navigation_activity.class);
    		break;	
    		
    	/*
    	 * 抽出B模块直接相关类
    	 */
    	case B_PROGRAM_PARADE:
    		intent=new Intent(context,ProgramParadeActivity.class);
    		break;
    	case B_PROGRAM_REVIEW:
    		intent=new Intent(context,b_channel_program_review_activity.class);
    		break;
    	case B_PROGRAM_REVIEW_DETAIL:
    		intent=new Intent(context,b_channel_program_review_detail_activity.class);
    		break;
    	case B_AGENT:
    		intent=new Intent(context,CourierListActivity.class);
    		break;
    	case B_INTERACTIVE:
    		intent=new Intent(context,b_channel_interactive_activity.class);
    		break;
    	case B_GUESSGAMEMAIN:
    		intent=new Intent(context, b_channel_gamemain_activity.class);
    		break;
		case B_GUESSGAMEPLAY:
			intent=new Intent(context, b_channel_gameplaylimit_activity.class);
    		break;
		case B_GUESSGAMERANK:
			intent=new Intent(context, b_channel_gameawardsqilist_activity.class);
    		break;
		case B_GUESSGAMEPRIZEFLATFORM:
			intent=new Intent(context, b_channel_gameprizeplatform_activity.class);
    		break;
		case B_GUESSGAMEPRIZE:
			intent=new Intent(context, b_channel_gameprize_activity.class);
    		break;
		case B_GUESSGAMEGETPRIZERESULT:
			intent=new Intent(context, b_channel_getprizeresult_activity.class);
    		break;
    	// These three game codes need a non-null args, because the case passes it to putExtras
    	// before the general step after the switch.
    	case B_GUESSGAMECHECKRANK:
    		intent=new Intent(context, b_channel_gamecheckrank_activity.class);
    		intent.putExtras(args);
    		break;
    	case B_GUESSGAMESUBMITRESULT:
    		intent=new Intent(context, b_channel_gameguessresult_activity.class);
    		intent.putExtras(args);
    		break;
    	case B_GUESSGAMEAWARDSDETAIL:
    		intent=new Intent(context, b_channel_gameaward_detaillist_activity.class);
    		intent.putExtras(args);
    		break;

    	/*
    	 * 抽出C模块直接相关类
    	 */
    	case C_RESULTLIST:
    		intent=new Intent(context, c_search_resultlist_activity.class);
    		break;
    	case C_RESULTMAP:
    		intent=new Intent(context, c_search_resultmap_activity.class);
    		break;
    	case C_FILTER:
    		intent=new Intent(context, c_search_filter_activity.class);
    		break;	
    	/*
    	 * 抽出D模块直接相关类
    	 */
    		
    	case D_MESSAGE:
    		intent=new Intent(context, d_message_activity.class);
    		break;
    	case D_MESSAGE_DETIAL:
    		intent=new Intent(context, d_message_detail_activity.class);
    		break;
    	case D_EDITUSERINFO:
    		intent=new Intent(context, d_editinfo_activity.class);
    		break;
    	case D_LOGIN:
    		intent=new Intent(context, LoginActivity.class);
    		break;
    	case D_PROJECT:
    		intent=new Intent(context, d_myplan_activity.class);
    		break;
    	case D_REGISTER:
    		intent=new Intent(context, d_register_activity.class);
    		break;
    	case D_ADDPROJECT:
    		intent=new Intent(context, d_addplan_activity.class);
    		break;
    	case D_REMMEND:
    		intent=new Intent(context, d_recommend_activity.class);
    		break;
    	case D_MYCOLLECTION:
    		intent=new Intent(context, d_myfavorite_activity.class);
    		break;
    	case D_SELFSETTING:
    		intent=new Intent(context, d_selfsetting_activity.class);
    		break;
    	case D_PLANDETAIL:
    		intent=new Intent(context, d_plan_detail_activity.class);
    		break;
    		
    		
    	/*
    	 * 抽出E模块直接相关类
    	 */
    	case E_QUESTION:
    		intent=new Intent(context, e_question_activity.class);
    		break;
    	case E_QUESTION_HISTORY:
    		intent=new Intent(context, e_question_history_activity.class);
    		break;
    	case E_RESEARCH:
    		intent=new Intent(context, e_research_activity.class);
    		break;
    	case E_RESEARCH_HISTORY:
    		intent=new Intent(context, e_research_history_activity.class);
    		break;
    	case E_SHARE:
    		intent=new Intent(context, e_share_activity.class);
    		break;
    	case E_ABOUT:
    		intent=new Intent(context, AboutActivity.class);
    		break;
    	case E_SERVICE:
    		intent=new Intent(context, e_service_activity.class);
    		break;
    	case E_ATTITUDE:
    		intent=new Intent(context, e_attitude_activity.class);
    		break;


    	/*
    	 * 抽出F模块直接相关类
    	 */
    	case FULLAD:
    		intent=new Intent(context, FullAdActivity.class);
    		break;
    		
    	case WEIBO_EDIT:
    		intent=new Intent(context, weibo_edit_activity.class);
    		break;	
    	case WEIBO_CONTACT:
    		intent=new Intent(context, weibo_contact_activity.class);
    		break;	
    	default:
			break;	
		}
		// Copies every key from args into the Intent; this is skipped when args is null, as it is
		// from the two-argument overload.
		if(args!=null) intent.putExtras(args);
		// Returns once the start request is handed to the system; the new screen opens above the
		// caller.
		context.startActivity(intent);
	}

}
