/*
 * Turns an integer request code in params[0] into one static call on a data class, casting the
 * remaining params to the types that call needs and returning its result. Codes with no case
 * return null. The density argument is forwarded only for codes 36 and 38. Callers must place the
 * right boxed types at the right indexes: a wrong type throws ClassCastException and a short array
 * throws ArrayIndexOutOfBoundsException.
 */
package com.telnorix.task;

import android.content.Context;

import com.telnorix.youxing.data.AgentInformation_data;
import com.telnorix.youxing.data.Allarea_data;
import com.telnorix.youxing.data.AnswerDetail_data;
import com.telnorix.youxing.data.CouponDetail_data;
import com.telnorix.youxing.data.FavoritesCreate_data;
import com.telnorix.youxing.data.FavoritesDestroy_data;
import com.telnorix.youxing.data.GuessPriceAll_Data;
import com.telnorix.youxing.data.GuessPriceClaim_Data;
import com.telnorix.youxing.data.GuessPriceCreate_Data;
import com.telnorix.youxing.data.GuessPriceRanks_data;
import com.telnorix.youxing.data.GuessPriceReceive_Data;
import com.telnorix.youxing.data.GuessPriceRewards_Data;
import com.telnorix.youxing.data.InfoText_data;
import com.telnorix.youxing.data.InteractionsAll_Data;
import com.telnorix.youxing.data.InteractionsShow_Data;
import com.telnorix.youxing.data.InteractionsWinners_Data;
import com.telnorix.youxing.data.IteractionsFeedback_Data;
import com.telnorix.youxing.data.PricesCurrent_data;
import com.telnorix.youxing.data.ProgarmDetail_data;
import com.telnorix.youxing.data.ProgarmNotice_data;
import com.telnorix.youxing.data.ProgramLookback_data;
import com.telnorix.youxing.data.QAAnswers_data;
import com.telnorix.youxing.data.QAInvestigate_data;
import com.telnorix.youxing.data.RankingList_data;
import com.telnorix.youxing.data.RankingSearch_data;
import com.telnorix.youxing.data.RankingsDetail_data;
import com.telnorix.youxing.data.RestaurantDetail_data;
import com.telnorix.youxing.data.RestaurantRecommendFood_data;
import com.telnorix.youxing.data.SearchList_data;
import com.telnorix.youxing.data.SendCouponSms_data;
import com.telnorix.youxing.data.ServiceList_data;
import com.telnorix.youxing.data.StylesAll_data;
import com.telnorix.youxing.data.SystemsQA_data;
import com.telnorix.youxing.data.UserAnswer_data;
import com.telnorix.youxing.data.UserAttitude_data;
import com.telnorix.youxing.data.UserShow_data;

import java.util.List;

public class ApiDispatcher {

	/**
	 * params[0] must be a non-null Integer, because a null would throw NullPointerException when
	 * unboxed for the switch.
	 */
	public static Object dispatch(float density, Object... params) {

		Object result = null;

		// Codes 26 and 44 to 49 have no case, so they reach default and yield null.
		switch ((Integer) params[0]) {

		case 1:
			// Code 1 ignores any params beyond the code and always passes 0, 0.
			result = StylesAll_data.getStylesAllResult(0, 0);
			break;
		case 2:
			result = ServiceList_data.getServiceListResult((Integer) params[1],
					(Integer) params[2]);
			break;
		case 3:
			// Code 3 reads slots out of order: params[8] is the fourth argument, then [7] before
			// [6], then [4], [5], [9] and [10]. The array therefore needs at least 11 elements.
			result = SearchList_data.getSearchListResultByAll((Integer) params[1],
					(String) params[2], (String) params[3], (String) params[8],
					(Integer) params[7], (Integer) params[6],
					(String) params[4], (String) params[5],
					(Integer) params[9], (Integer) params[10]);
			break;

		case 4:
			result = SearchList_data.getSearchListResultByStyle(
					(Integer) params[1], (String) params[2],
					(String) params[3], (String) params[4],
					(Integer) params[5], (Integer) params[6]);

			break;
		case 5:
			result = SearchList_data.getSearchListResultByNearby(
					(Integer) params[1], (String) params[2],
					(String) params[3], (Integer) params[4],
					(Integer) params[5]);
			break;
		case 6:
			// Code 6 is the same call as code 3 with null in place of params[8]. Its last two ints
			// shift to params[8] and [9], so 10 elements suffice.
			result = SearchList_data.getSearchListResultByAll((Integer) params[1],
					(String) params[2], (String) params[3], null,
					(Integer) params[7], (Integer) params[6],
					(String) params[4], (String) params[5],
					(Integer) params[8], (Integer) params[9]);
			break;
		case 7:
			result = SearchList_data.getSearchListResultByName(
					(Integer) params[1], (String) params[2],
					(String) params[3], (String) params[4],
					(Integer) params[5], (Integer) params[6]);
			break;

		case 8:
			result = Allarea_data.getAllareaResult();
			break;
		case 9:
			// Codes 9 and 10 share one call and differ only in which slot gets params[2]. For
			// example, code 9 with params (9, 5, 7) calls (5, 0, 7), while code 10 with the same
			// values calls (5, 7, 0).
			result = FavoritesCreate_data.getFavoritesCreateResult(
					(Integer) params[1], 0, (Integer) params[2]);
			break;
		case 10:
			result = FavoritesCreate_data.getFavoritesCreateResult(
					(Integer) params[1], (Integer) params[2], 0);
			break;
		case 11:
			result = FavoritesDestroy_data.getFavoritesDestroyResult(
					(Integer) params[1], (Integer) params[2],
					(Integer) params[3], (Integer) params[4]);
			break;

		case 12:
			result = ProgarmNotice_data.getProgarmNoticeResult();
			break;
		case 13:
			// Code 13 passes params[2] before params[1], and so does code 16.
			result = AgentInformation_data.getAgentInformationResult(
					(Integer) params[2], (Integer) params[1]);
			break;

		case 14:
			// Code 14 needs a Long; an Integer at params[1] throws ClassCastException.
			result = ProgramLookback_data.getProgramLookbackResult((Long) params[1]);
			break;

		case 15:
			result = ProgarmDetail_data
					.getProgarmDetailResult((Integer) params[1]);
			break;
		case 16:
			result = SystemsQA_data.getSystemsQAResult((Integer) params[2],
					(Integer) params[1]);
			break;
		case 17:
			result = UserAnswer_data.getUserAnswerResult((Integer) params[1],
					(Integer) params[2], (Integer) params[3], (String) params[4],
					(String) params[5]);
			break;
		case 18:
			result = QAAnswers_data.getQAAnswersResult((Integer) params[1]);
			break;
		case 19:
			result = QAInvestigate_data
					.getQAInvestigateResult((Integer) params[1]);
			break;
		case 20:
			result = UserAttitude_data.getUserAttitudeResult(
					(Integer) params[1], (String) params[2]);
			break;
		case 21:
			result = RestaurantDetail_data.getRestaurantDetailResult(
					(Integer) params[1], (Integer) params[2]);
			break;
		case 22:
			result = AnswerDetail_data.getAnswerDetailResult(
					(Integer) params[1], (Integer) params[2]);
			break;
		case 23:
			result = CouponDetail_data
					.getCouponDetailResult((Integer) params[1]);
			break;
		case 24:
			result = SendCouponSms_data.getSendCouponSmsResult(
					(Integer) params[1], (String) params[2]);
			break;
		case 25:
			result = RestaurantRecommendFood_data
					.getRestaurantRecommendFoodResult((Integer) params[1]);
			break;
		case 27:
			// Codes 27 to 29 share one call with a leading 0. Code 27 fills only the first string
			// argument (the second is null), code 28 fills both, and code 29 fills only the
			// second.
			result = RankingSearch_data.getRankingSearchResult(0,
					(String) params[1], null, (Integer) params[2],
					(Integer) params[3]);
			break;
		case 28:
			result = RankingSearch_data.getRankingSearchResult(0,
					(String) params[1], (String) params[2],
					(Integer) params[3], (Integer) params[4]);
			break;
		case 29:
			result = RankingSearch_data.getRankingSearchResult(0, null,
					(String) params[1], (Integer) params[2],
					(Integer) params[3]);
			break;
		case 30:
			result = RankingList_data.getRankingListResult((Integer) params[1],
					(Integer) params[2], (Integer) params[3]);
			break;
		case 31:
			result = RankingsDetail_data.getRankingsDetailsResult(
					(Integer) params[1], (Integer) params[2]);
			break;
		case 32:
			result = GuessPriceRanks_data.getGuessPriceRanksResult(
					(Integer) params[1], (Integer) params[2],
					(Integer) params[3]);
			break;
		case 33:
			result = GuessPriceReceive_Data.getGuessPriceReceiveResult(
					(Integer) params[1], (Integer) params[2],
					(Integer) params[3]);
			break;
		case 34:
			result = GuessPriceRewards_Data.getGuessPriceRewardsResult((Integer) params[1]);
			break;
		case 35:
			result = GuessPriceCreate_Data.getGuessPriceCreateResult(
					(Integer) params[1], (List) params[2]);
			break;
		case 36:
			result = GuessPriceAll_Data
					.getGuessPriceAllResult(
							density,
							(Integer) params[1],
							(Integer) params[2],
							(Boolean) params[3]);
			break;
		case 37:
			result = InfoText_data.getInfoTextResult();
			break;
		case 38:
			// Code 38 expects a Context at params[1].
			result = InteractionsShow_Data.getInteractionsShowResult(
					density, (Context) params[1], (Integer) params[2]);
			break;
		case 39:
			result = IteractionsFeedback_Data.getIteractionsFeedbackResult(
					(Integer) params[1], (Integer) params[2],
					(String) params[3]);
			break;
		case 40:
			result = InteractionsAll_Data.getInteractionsAllResult(
					(Integer) params[1], (Integer) params[2]);
			break;
		case 41:
			result = InteractionsWinners_Data.getInteractionsWinnersResults((Integer) params[1]);
			break;
		case 42:
			result = PricesCurrent_data.getPricesCurrentResult((Integer) params[1]);
			break;
		case 43:
			result = GuessPriceClaim_Data.getGuessPriceClaimResult((Integer) params[1],
					(Integer) params[2], (Integer) params[3]);
			break;
		case 50:
			result = UserShow_data.getUserShow_dataResult((Integer) params[1]);
			break;
		default:
			// Unknown codes leave result null.
			break;

		}

		return result;
	}
}
