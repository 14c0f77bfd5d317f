/*
 * Sells the 59 in-app products cn1 to cn59 through Play Billing and turns each completed purchase
 * into a game item. onCreate builds the client with this activity as its purchase listener and
 * connects; once connected, queryNowHorse passes every owned purchase to handlePurchase. buyItem
 * stores the item number in the static gr_More, queries that product and launches the purchase
 * flow, and the result comes back through onPurchasesUpdated into handlePurchase. handlePurchase
 * maps each product id to its number, tells Game, then consumes the purchase; a successful consume
 * reports the sale, saves no_ads and sets grab_mum.gr_BooleanNoEbco.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity extends AdsActivity implements PurchasesUpdatedListener {	
	/**
	 * Built once in setupBillingClient. queryYoyoInteractsLaunchBillingFlow and onDestroy use it
	 * without a null check, so both rely on onCreate having run.
	 */
	private  BillingClient billingClient;
	/**
	 * This activity, cast to Activity when a purchase flow is launched.
	 */
	private Context context = this;
	/**
	 * Product ids are cn followed by the item number. The same ids are also built as "cn" +
	 * gr_More in queryYoyoInteractsLaunchBillingFlow and compared as literals in handlePurchase,
	 * so a new or renamed product has to change all three places.
	 */
	static final String PRODUCT_ID_1 = "cn1";
	static final String PRODUCT_ID_10 = "cn10";
	static final String PRODUCT_ID_11 = "cn11";
	static final String PRODUCT_ID_12 = "cn12";
	static final String PRODUCT_ID_13 = "cn13";
	static final String PRODUCT_ID_14 = "cn14";
	static final String PRODUCT_ID_15 = "cn15";
	static final String PRODUCT_ID_16 = "cn16";
	static final String PRODUCT_ID_17 = "cn17";
	static final String PRODUCT_ID_18 = "cn18";
	static final String PRODUCT_ID_19 = "cn19";
	static final String PRODUCT_ID_2 = "cn2";
	static final String PRODUCT_ID_20 = "cn20";
	static final String PRODUCT_ID_21 = "cn21";
	static final String PRODUCT_ID_22 = "cn22";
	static final String PRODUCT_ID_23 = "cn23";
	static final String PRODUCT_ID_24 = "cn24";
	static final String PRODUCT_ID_25 = "cn25";
	static final String PRODUCT_ID_26 = "cn26";
	static final String PRODUCT_ID_27 = "cn27";
	static final String PRODUCT_ID_28 = "cn28";
	static final String PRODUCT_ID_29 = "cn29";
	static final String PRODUCT_ID_3 = "cn3";
	static final String PRODUCT_ID_30 = "cn30";
	static final String PRODUCT_ID_31 = "cn31";
	static final String PRODUCT_ID_32 = "cn32";
	static final String PRODUCT_ID_33 = "cn33";
	static final String PRODUCT_ID_34 = "cn34";
	static final String PRODUCT_ID_35 = "cn35";
	static final String PRODUCT_ID_36 = "cn36";
	static final String PRODUCT_ID_37 = "cn37";
	static final String PRODUCT_ID_38 = "cn38";
	static final String PRODUCT_ID_39 = "cn39";
	static final String PRODUCT_ID_4 = "cn4";
	static final String PRODUCT_ID_40 = "cn40";
	static final String PRODUCT_ID_41 = "cn41";
	static final String PRODUCT_ID_42 = "cn42";
	static final String PRODUCT_ID_43 = "cn43";
	static final String PRODUCT_ID_44 = "cn44";
	static final String PRODUCT_ID_45 = "cn45";
	static final String PRODUCT_ID_46 = "cn46";
	static final String PRODUCT_ID_47 = "cn47";
	static final String PRODUCT_ID_48 = "cn48";
	static final String PRODUCT_ID_49 = "cn49";
	static final String PRODUCT_ID_5 = "cn5";
	static final String PRODUCT_ID_50 = "cn50";
	static final String PRODUCT_ID_51 = "cn51";
	static final String PRODUCT_ID_52 = "cn52";
	static final String PRODUCT_ID_53 = "cn53";
	static final String PRODUCT_ID_54 = "cn54";
	static final String PRODUCT_ID_55 = "cn55";
	static final String PRODUCT_ID_56 = "cn56";
	static final String PRODUCT_ID_57 = "cn57";
	static final String PRODUCT_ID_58 = "cn58";
	static final String PRODUCT_ID_59 = "cn59";
	static final String PRODUCT_ID_6 = "cn6";
	static final String PRODUCT_ID_7 = "cn7";
	static final String PRODUCT_ID_8 = "cn8";
	static final String PRODUCT_ID_9 = "cn9";
	/**
	 * Every billing step shares this item number. buyItem sets it before a flow, handlePurchase
	 * overwrites it for each product it maps, and the consume callback reads it only when that
	 * callback runs. If cn3 and then cn8 are handled back to back, both consume callbacks may see
	 * 8.
	 */
	public static int gr_More = 1;
	
	private BillingFlowParams[] productFlowParams = new BillingFlowParams[59];
	/**
	 * Tag for this class's logs. Because it is static, it hides the instance TAG declared in
	 * TTAdActivity.
	 */
	public static final String TAG = "63fff";
	
	
	/**
	 * super.onCreate runs first, so AdsActivity has set up ironSource before the billing
	 * connection starts.
	 */
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setupBillingClient();			
	}
	
	
	
	/**
	 * Accepts 1 to 59 inclusive. 0, negative numbers and anything from 60 up are dropped with no
	 * callback. For example, buyItem(12) stores 12 and starts the flow for cn12.
	 */
	public void buyItem(int i){
	
		if(i <= 59 && i > 0){ 	
			gr_More = i;
			queryYoyoInteractsLaunchBillingFlow();		
	    }
	
	}
	
	
	private void setupBillingClient() {
		
		// enablePendingPurchases lets the store return purchases that are still awaiting payment;
		// handlePurchase skips those until they reach PURCHASED.
		billingClient = BillingClient.newBuilder(this)
				.setListener(this)
				.enablePendingPurchases()
				.build();
		if(billingClient!=null){	
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					
					int codeNum = billingResult.getResponseCode();
					billingResult.getDebugMessage();
					// 0 is BillingResponseCode.OK. On any other code, no owned purchases are
					// restored.
					if(codeNum == 0){
						queryNowHorse();
					}
				}
				@Override
				public void onBillingServiceDisconnected() {
				
					// A lost connection is only logged; no code here calls startConnection again.
					Log.i(TAG, "onBillingServiceDisconnected");
				}
			});
		}
	}
	
	/**
	 * Asks for owned in-app purchases, meaning those not yet consumed (for example one whose
	 * consume failed), and runs each through handlePurchase so its item is granted and consumed. A
	 * non-OK result or an empty list changes nothing.
	 */
	public void queryNowHorse(){	
	    if(billingClient != null){
			billingClient.isReady();
			QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
																	.setProductType(BillingClient.ProductType.INAPP)
																	.build();  
			billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
				@Override
				public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseHistoryRecordList) {
						if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
							if (purchaseHistoryRecordList != null && purchaseHistoryRecordList.size() > 0) {
								for (Purchase purchaseRecord : purchaseHistoryRecordList) {
									handlePurchase(purchaseRecord);
								}
							}
						}
				}    
			});
		}
	}
	
	/**
	 * Builds the product id from gr_More (12 gives cn12) and queries its details. The flow starts
	 * only from the async answer, once for each detail returned. A null or empty answer starts no
	 * flow and tells the game nothing.
	 */
	public void queryYoyoInteractsLaunchBillingFlow(){
		
		String productId = "cn" + gr_More;
	    ImmutableList<QueryProductDetailsParams.Product> productList = 
			ImmutableList.of( QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
							.setProductType(BillingClient.ProductType.INAPP)
							.build()																
			);	
		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
																		.setProductList(productList)
																		.build();
		
		billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {   
			public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {             
				if (productDetailsList!=null&&productDetailsList.size()>0){
				for (ProductDetails productDetails : productDetailsList) {
					List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList ;
					productDetailsParamsList = new ArrayList<>();
					
					productDetailsParamsList.add(
						BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetails)
						.build()
											);
					
					productDetails.getProductId();	
					                  
					BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
																			.setProductDetailsParamsList(productDetailsParamsList)
																			.build();

					// launchBillingFlow needs an Activity. context is this activity, so the cast
					// holds.
					billingClient.launchBillingFlow((Activity) context, billingFlowParams); 
				} 
						}
				}     
				});  
	}
	              	
	
	@Override
protected void onResume() {
    super.onResume();
}
	
public void onDestroy(){
		super.onDestroy();
		// endConnection is called only while the client reports itself connected.
		if(billingClient.isReady()){
		billingClient.endConnection();}
	
}
	/**
	 * Writes one int into the private config preferences. commit writes synchronously on the
	 * calling thread.
	 */
	public void putRubbishTPreferences(String name,int value){
		
		 SharedPreferences pref;
		 SharedPreferences.Editor editor;
		 pref = this.getSharedPreferences("config", MODE_PRIVATE);
		 editor = pref.edit();
		 editor.putInt(name,value);
		 editor.commit();
	}
	/**
	 * Receives every flow result. Only code 0 with a non-null list is handled, so cancellations
	 * and errors are dropped without telling the game.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
	
		if(billingResult == null)return;
		int codeNum = billingResult.getResponseCode();
		billingResult.getDebugMessage();
		if(codeNum == 0 && purchases != null){
			for (Purchase purchase : purchases) {
									handlePurchase(purchase);
								}
		}	
	}		

	private void handlePurchase(Purchase purchase) {
					// A pending purchase is neither granted nor consumed here. It is handled on a
					// later call, from onPurchasesUpdated or queryNowHorse, once its state is
					// PURCHASED.
					if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
						return;
					}
					ConsumeParams consumeParams = 
					ConsumeParams.newBuilder()
								 .setPurchaseToken(purchase.getPurchaseToken())
								 .build(); 	
					
					// A purchase can list more than one product. The game is notified once per
					// product, but the token is consumed once for the whole purchase.
					List<String> productList = purchase.getProducts();
					
					if(productList != null){
						
						for(int i=0;i < productList.size();i++){
								
								Log.e(TAG, "######## " + productList.get(i));
								String productStr=productList.get(i);      						 
								// Map the product id "cnN" back to item number N
								if ("cn1".equals(productStr)) {											
									gr_More= 1;
								}
								if ("cn2".equals(productStr)) {											
									gr_More= 2;
								}
								if ("cn3".equals(productStr)) {											
									gr_More= 3;
								}
								if ("cn4".equals(productStr)) {									
									gr_More= 4;
								}
								if ("cn5".equals(productStr)) {										
									gr_More= 5;
								}
								if ("cn6".equals(productStr)) {										
									gr_More= 6;
								}
								if ("cn7".equals(productStr)) {											
									gr_More= 7;
								}
								if ("cn8".equals(productStr)) {											
									gr_More= 8;
								}
								if ("cn9".equals(productStr)) {											
									gr_More= 9;
								}
								if ("cn10".equals(productStr)) {
									gr_More= 10;
								}
								if ("cn11".equals(productStr)) {
									gr_More= 11;
								}
								if ("cn12".equals(productStr)) {
									gr_More= 12;
								}
								if ("cn13".equals(productStr)) {
									gr_More= 13;
								}
								if ("cn14".equals(productStr)) {
									gr_More= 14;
								}
								if ("cn15".equals(productStr)) {
									gr_More= 15;
								}
								if ("cn16".equals(productStr)) {
									gr_More= 16;
								}
								if ("cn17".equals(productStr)) {
									gr_More= 17;
								}
								if ("cn18".equals(productStr)) {
									gr_More= 18;
								}
								if ("cn19".equals(productStr)) {
									gr_More= 19;
								}
								if ("cn20".equals(productStr)) {
									gr_More= 20;
								}
								if ("cn21".equals(productStr)) {
									gr_More= 21;
								}
								if ("cn22".equals(productStr)) {
									gr_More= 22;
								}
								if ("cn23".equals(productStr)) {
									gr_More= 23;
								}
								if ("cn24".equals(productStr)) {
									gr_More= 24;
								}
								if ("cn25".equals(productStr)) {          						
									gr_More= 25;
								}
								if ("cn26".equals(productStr)) {         					
									gr_More= 26;
								}
								if ("cn27".equals(productStr)) {         						
									gr_More= 27;
								}
								if ("cn28".equals(productStr)) {        						
									gr_More= 28;
								}
								if ("cn29".equals(productStr)) {        						
									gr_More= 29;
								}
								if ("cn30".equals(productStr)) {         						
									gr_More= 30;
								}
								if ("cn31".equals(productStr)) {                						
									gr_More= 31;
								}
								if ("cn32".equals(productStr)) {         					
									gr_More= 32;
								}
								if ("cn33".equals(productStr)) {        						
									gr_More= 33;
								}
								if ("cn34".equals(productStr)) {        					
									gr_More= 34;
								}
								if ("cn35".equals(productStr)) {        				
									gr_More= 35;
								}
								if ("cn36".equals(productStr)) {        					
									gr_More= 36;
								}
								if ("cn37".equals(productStr)) {        					
									gr_More= 37;
								}
								if ("cn38".equals(productStr)) {        					
									gr_More= 38;
								}
								if ("cn39".equals(productStr)) {        				
									gr_More= 39;
								}
								if ("cn40".equals(productStr)) {        				
									gr_More= 40;
								}
								if ("cn41".equals(productStr)) {        				
									gr_More= 41;
								}
								if ("cn42".equals(productStr)) {        				
									gr_More= 42;
								}
								if ("cn43".equals(productStr)) {        				
									gr_More= 43;
								}
								if ("cn44".equals(productStr)) {        				
									gr_More= 44;
								}
								if ("cn45".equals(productStr)) {        					
									gr_More= 45;
								}
								if ("cn46".equals(productStr)) {         			
									gr_More= 46;
								}
								if ("cn47".equals(productStr)) {           					
									gr_More= 47;
								}
								if ("cn48".equals(productStr)) {        					
									gr_More= 48;
								}
								if ("cn49".equals(productStr)) {        					
									gr_More= 49;
								}
								if ("cn50".equals(productStr)) {        				
									gr_More= 50;
								}
								if ("cn51".equals(productStr)) {        					
									gr_More= 51;
								}
								if ("cn52".equals(productStr)) {        					
									gr_More= 52;
								}
								if ("cn53".equals(productStr)) {        			
									gr_More= 53;
								}
								if ("cn54".equals(productStr)) {        				
									gr_More= 54;
								}
								if ("cn55".equals(productStr)) {        					
									gr_More= 55;
								}
								if ("cn56".equals(productStr)) {        				
									gr_More= 56;
								}
								if ("cn57".equals(productStr)) {        					
									gr_More= 57;
								}
								if ("cn58".equals(productStr)) {        					
									gr_More= 58;
								}
								if ("cn59".equals(productStr)) {
									gr_More= 59;
								}
								
								// An id that matches none of cn1 to cn59 leaves gr_More at its
								// previous value, and that number is sent again. For cn7 the chain
								// sets 7 and the game gets notifyItemBought(7).
								Game.notifyItemBought(gr_More); 
						}
				
					}					
                                                  					
				// Runs after the game has already been notified, and only an OK consume reports
				// the sale and removes ads. A failed consume leaves the purchase owned, so
				// queryNowHorse passes it to handlePurchase again on a later start.
				ConsumeResponseListener listener = new ConsumeResponseListener() {
					@Override
					public void onConsumeResponse(BillingResult billingResult, String outToken) {
						if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
							
							Log.e(TAG, "onConsumeResponse gr_More " + gr_More);
							// gr_More is read when this callback runs, not when the purchase was
							// mapped.
							TalkingDataSDK.onPay("user", "order"+ gr_More, 1, "USD", "google play", "coin"+ gr_More, 1);	
							// no_ads is saved as 10000 for every consumed product, whichever item
							// it was.
							putRubbishTPreferences("no_ads", 10000);
							
							// Holds back the interstitial and the tap ad in AdsActivity for the
							// rest of this run.
							grab_mum.gr_BooleanNoEbco = true;
							
							
						}
					}
				};
				
				billingClient.consumeAsync(consumeParams, listener);	

	}

}
