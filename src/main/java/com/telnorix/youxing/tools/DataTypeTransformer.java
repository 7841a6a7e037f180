/*
 * Splits a ranking list by position into up to three RankingListData groups.
 */
package com.telnorix.youxing.tools;

import com.telnorix.model.RankingItem;

import java.util.ArrayList;

public class DataTypeTransformer {

	/**
	 * 将排行数据分组：前3条、第4至6条、第7至12条，每组封装为一个RankingListData
	 */
	public static ArrayList transform(ArrayList original_data) {
		// A list of 8 items gives the groups [0-2], [3-5] and [6-7]; items past index 11 are
		// dropped, and a null or empty input gives an empty list.
		ArrayList result = new ArrayList();
		if (original_data != null && original_data.size()>0) {
			// The outer loop only chooses which fixed index range to copy, and a group is added
			// only when its range holds an item, so a 4-item list yields two groups.
			for (int i = 0; i < 3 && i<original_data.size(); i++) {
				if (i==0) {
					RankingListData rankingDataList = null;
					RankingItem rankingData;
					for (int j = 0; j < 3 && j<original_data.size(); j++) {
						if (rankingDataList == null) {
							rankingDataList = new RankingListData();
							rankingDataList.datas = new ArrayList();
						}
						// Each element must be a RankingItem or the cast throws
						// ClassCastException.
						rankingData = (RankingItem) original_data.get(j);
						rankingDataList.datas.add(rankingData);
					}
					if(rankingDataList != null){
						result.add(rankingDataList);
					}
				}else if (i==1) {
					RankingListData rankingDataList = null;
					RankingItem rankingData;
					for (int j = 3; j < 6 && j<original_data.size(); j++) {
						if (rankingDataList == null) {
							rankingDataList = new RankingListData();
							rankingDataList.datas = new ArrayList();
						}
						rankingData = (RankingItem) original_data.get(j);
						rankingDataList.datas.add(rankingData);
					}
					if(rankingDataList != null){
						result.add(rankingDataList);
					}
				}else if (i==2) {
					RankingListData rankingDataList = null;
					RankingItem rankingData;
					for (int j = 6; j < 12 && j<original_data.size(); j++) {
						if (rankingDataList == null) {
							rankingDataList = new RankingListData();
							rankingDataList.datas = new ArrayList();
						}
						rankingData = (RankingItem) original_data.get(j);
						rankingDataList.datas.add(rankingData);
					}
					if(rankingDataList != null){
						result.add(rankingDataList);
					}
				}
			}

		}
		return result;
	}

}
