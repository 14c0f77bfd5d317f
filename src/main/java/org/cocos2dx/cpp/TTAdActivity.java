/*
 * Sits between BaseAdActivity and AdsActivity and declares ad hooks with empty bodies. Its show
 * and load methods do nothing, and loadTTRewardLight only forwards to an empty private loader.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends BaseAdActivity {
	
	public String TAG="fff";
	public void RiverTTRewardAd(){}
	public void showTTExpressAddress_of(){}
	public void showFullScreenVideoAd(){}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	}
	
	public void loadTTRewardLight(){
		loadRewardVideoAd();
	}
	public void loadTTExpressClasdsroom(){
	
	}
		
	private void loadRewardVideoAd() {
			
			
	}
	
	public void loadTTFullScreenCtsPleased(){
	}
	void LoadTTInAd(){
		
	}
	protected void onDestroy() {
			super.onDestroy();	
					
	}
}
