/*
 * Serializable group of ranking items built by DataTypeTransformer.transform.
 */
package com.telnorix.youxing.tools;

import java.io.Serializable;
import java.util.ArrayList;

public class RankingListData implements Serializable {

	private static final long serialVersionUID = 1L;
	public ArrayList datas;

}
