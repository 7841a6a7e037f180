/*
 * Shows the text of the asset register_cn.txt with a back button that closes the screen through
 * ServiceFinishListener.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.R;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class e_service_activity extends BaseActivity
{

	private TextView txtDetail;

	/**
	 * Reads the whole asset in one call into a buffer sized by available() and decodes it as
	 * UTF-8. Any exception is printed, and the method returns an empty result.
	 */
	public String getFromAssets(String fileName)
	{
		String Result = "";
		InputStream in = null;
		try
		{
			in = getResources().getAssets().open(fileName);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			Result = EncodingUtils.getString(buffer, "UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The stream is closed after both success and failure; a failed open leaves in null
			// and skips the close.
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return Result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.e_service_activity);
		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);

		btnBack.setOnClickListener(new ServiceFinishListener(this));

		txtDetail = (TextView) this.findViewById(R.id.e_service_txtDetail);
		
		txtDetail.setText(getFromAssets("register_cn.txt"));
	}
}
