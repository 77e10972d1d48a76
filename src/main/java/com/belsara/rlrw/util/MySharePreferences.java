/*
 * Wraps three SharedPreferences files: one for the login record, one for a comma-joined search
 * history, and a general one for string, boolean and int settings. The login and history methods
 * open their file through the application instance on every call, while the general accessors open
 * theirs once from the first Context passed and cache it in a static field. Every write uses
 * commit, so it finishes before the method returns.
 */
package com.belsara.rlrw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsara.rlrw.JFMApplication;

/**
 * 登录状态、搜索历史及通用配置的SharedPreferences工具
 */

public class MySharePreferences {
	/**
	 * Created lazily by getInstance and then reused; it holds no data, since all state lives in
	 * the preference files.
	 */
	private  static MySharePreferences state;
	private static final String SHARE_PREFS_NAME="rice";
	private static SharedPreferences sharedPreferences;// 只用于通用配置(rice)，登录与搜索历史各用局部变量
    private static String  TYPE_OF_ACCOUNT    ="myAccount";
    private static String  TYPE_OF_SEARCHHISTORY ="mySearchHistory";
	
	public static MySharePreferences getInstance(){
		if(state==null){
			state =new MySharePreferences();
		}
		
		return state;
	}
	
	public static void saveLoginState(String userName,String password,String firstname,String token){
		SharedPreferences sharedPreferences=JFMApplication.getInstance().getSharedPreferences(TYPE_OF_ACCOUNT, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putString("username", userName);
		editor.remove("password");// 密码不保存到本地，登录状态只留token
		editor.putString("firstname", firstname);
		editor.putString("token", token);
		editor.commit();
	}
	
	/**
	 * Returns username, password, firstname and token in slots 0 to 3; an absent key yields the
	 * text "null" rather than a Java null, which is what slot 1 holds after saveLoginState, since
	 * that method removes the password.
	 */
	public static String[] getLoginState(){
		SharedPreferences sharedPreferences=JFMApplication.getInstance().getSharedPreferences(TYPE_OF_ACCOUNT, android.content.Context.MODE_PRIVATE);
		String [] state=new String[4]; 
		state[0]=sharedPreferences.getString("username", "null");
		state[1]=sharedPreferences.getString("password", "null");
		state[2]=sharedPreferences.getString("firstname", "null");
		state[3]=sharedPreferences.getString("token", "null");
		return state;
	}
		
	//保存历史记录（逗号分隔，最多5条）
	public static void saveSearchHistory(String str){
		SharedPreferences sharedPreferences=JFMApplication.getInstance().getSharedPreferences(TYPE_OF_SEARCHHISTORY, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		String history=sharedPreferences.getString("history", "null");
		// With nothing stored yet, the new term becomes the whole history.
		if(history == "null"||history==null){		
			editor.putString("history", str);
		}else {
			String[] his = history.split(",");	
			for (String str2 : his) {
				if (str.equals(str2)) {
					// A term already present ends the method before commit, so nothing is written
					// and its position is unchanged.
					return;
				}
			}
			// At five entries the oldest, first one is dropped before appending: "a,b,c,d,e" plus
			// "f" becomes "b,c,d,e,f".
			if(his.length==5){
				history="";
				for (int i = 1; i < his.length; i++) {
					history+=his[i]+",";
				}
				history+=str;
			}else{
				history+=","+str;
			}
			editor.putString("history", history);	
		}
		editor.commit();
	}
	
	
	public static String [] getSearchHistory(){	
		SharedPreferences sharedPreferences=JFMApplication.getInstance().getSharedPreferences(TYPE_OF_SEARCHHISTORY, android.content.Context.MODE_PRIVATE);
		// Missing history yields the one-element array {"null"}; otherwise the stored order,
		// oldest first, is split on commas.
		String [] history=new String[1];
		String history1=sharedPreferences.getString("history", "null");
		if(history1==null || history1=="null"){
			history[0]="null";
		}else{
			history=history1.split(",");
		}	
		String[] history2 = new String[history.length];
		// Reversed so the newest term comes first: stored "a,b,c" returns [c, b, a].
		for (int i = history.length-1; i >=0; i--) {
			history2[history.length-i-1]=history[i];
		}
		return history2;
	}
	
	public static void delAllSearchHistory(){
		SharedPreferences sharedPreferences=JFMApplication.getInstance().getSharedPreferences(TYPE_OF_SEARCHHISTORY, android.content.Context.MODE_PRIVATE);	
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();		
	}
	/**
	 * Expects the newest-first order that getSearchHistory returns; after clearing, it reverses
	 * back to oldest first and re-saves each term so the stored order survives, with each save
	 * still applying the duplicate check and five-entry cap.
	 */
	public static void updateSearchHistory(String[] history){
		delAllSearchHistory();
		String[] history2 = new String[history.length];
		for (int i = history.length-1; i >=0; i--) {
			history2[history.length-i-1]=history[i];
		}
		
		for (String str : history2) {
			saveSearchHistory(str);
		}
	}
	
	
	
	/** 
     * 保存字符串值
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void putString(Context ctx, String key, String value) {
        // The file is opened from whichever Context reaches any of these accessors first and kept
        // in the static field; later Contexts are not used for opening.
        if(sharedPreferences==null){
        	sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }
    
    /** 
     * 获取字符串 
     * @param ctx
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(Context ctx, String key, String defValue) {
    	 if(sharedPreferences==null){
         	sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
         }
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * 保存布尔值
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void putBoolean(Context ctx, String key, Boolean value) {
      if(sharedPreferences==null){
    	  sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
      }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取布尔值
     * @param ctx
     * @param key
     * @param defValue
     * @return
     */
    public static Boolean getBoolean(Context ctx, String key, Boolean defValue) {
    	 if(sharedPreferences==null){
    		 sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
         }
        return sharedPreferences.getBoolean(key, defValue);
    }


    public static void putInteger(Context ctx, String key, int value) {
      if(sharedPreferences==null){
    	  sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
      }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInteger(Context ctx, String key, int defValue) {
      if(sharedPreferences==null){
    	  sharedPreferences = ctx.getSharedPreferences(SHARE_PREFS_NAME, android.content.Context.MODE_PRIVATE);
      }
        return sharedPreferences.getInt(key, defValue);
    }
}
