/*
 * Numbers every bridge request consecutively from 1 to 37, grouped by the tab or screen whose
 * pages raise it, so a receiver can tell requests apart by the arg1 value alone.
 */
package com.belsara.rlrw.method;

/**
 * Message.arg1 keys between the pages (JavaScriptInterface) and the handlers.
 * Distinct and never 0 (an unset arg1 is 0).
 */
public class Mark {
    // 首页
    public static final int goVueTest = 1;
    /**
     * The home entries continue straight after goVueTest, so a new home key inserted here would
     * collide with goSportFeedback (14) unless every later value moves up too.
     */
    public static final int goHospital = 2;
    public static final int goSuccessfulCases = 3;
    public static final int goTesting = 4;
    public static final int goHealthGuidance = 5;
    public static final int goExpertsList = 6;
    public static final int goHealthInformation = 7;
    public static final int goGuidance = 8;
    public static final int goDepartmentList = 9;
    public static final int goReservation = 10;
    public static final int goDepartment = 11;
    public static final int goHealthInformationDetail = 12;
    public static final int goExpertIntroduction = 13;
    // 健康管家
    public static final int goSportFeedback = 14;
    public static final int goBloodSugar = 15;
    public static final int goBloodLipids = 16;
    public static final int goBloodPressure = 17;
    // 服务包
    public static final int goPackageList = 18;
    // 我的
    public static final int goPersonalInfo = 19;
    public static final int goHealthRemind = 20;
    public static final int goBasicInfo = 21;
    public static final int goQueryRecords = 22;
    public static final int goQuestionnaire = 23;
    public static final int goServicePlan = 24;
    public static final int goHealthReview = 25;
    public static final int goMyReport = 26;
    public static final int goMedicalRecords = 27;
    public static final int goHairDressing = 28;
    public static final int goHealthIntervene = 29;
    public static final int goMyReservation = 30;
    public static final int goBindCard = 31;
    public static final int goFamily = 32;
    // WebActivity
    public static final int share = 33;
    /**
     * The last group describes actions rather than page openings: sharing, starting a QQ chat, the
     * two payment requests and dissWitting.
     */
    public static final int goQQ = 34;
    public static final int app_wx_pay = 35;
    public static final int app_ali_pay = 36;
    /**
     * A new key should take the next unused number, 38; reusing a number would leave two requests
     * that a handler cannot tell apart.
     */
    public static final int dissWitting = 37;
}
