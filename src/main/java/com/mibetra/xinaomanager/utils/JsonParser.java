/*
 * Turns JSON response strings from the server into Map<String,Object> results that callers read by
 * fixed keys. It also offers a Gson-based check of whether a string parses as JSON at all. Every
 * method is static and the class keeps no state, so calls need no order. Most parsers read a
 * retCode/retInfo/retData envelope, while the repair-process parsers read statu/data and similar
 * top-level keys. Parsers with an envelope store its code under ret_code and, only when the code
 * is "0", add beans or lists built from nested objects. In the map-returning methods a
 * JSONException is caught and printed, so a response missing a required field yields a map holding
 * only the keys put before the failing read.
 */
package com.mibetra.xinaomanager.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mibetra.xinaomanager.model.bean.BusinessHomeInfo;
import com.mibetra.xinaomanager.model.bean.HandleManagerInfo;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.model.bean.MenuAuthorityInfo;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.model.bean.RoleInfo;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.model.bean.StoreInfo;
import com.mibetra.xinaomanager.model.bean.StorePersonnelInfo;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import com.mibetra.xinaomanager.model.bean.XunjianPersonInfo;
import com.mibetra.xinaomanager.model.bean.XunjianStoreGroupInfo;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and is never instantiated; each method builds a fresh HashMap and fresh beans per
 * call, so results are never shared between calls. Nested values are read with getString and then
 * reparsed with new JSONObject or new JSONArray. Android's org.json getString turns a nested
 * object or array into its JSON text, so this works whether the server sends the nested part
 * inline or as an escaped JSON string.
 */
public class JsonParser {

    /**
     * Plain negation of isGoodJson, so null and the empty string both count as bad.
     */
    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }
    /**
     * Returns true only when Gson accepts the whole text; the parsed tree is thrown away and
     * nothing is kept for later use.
     */
    public static boolean isGoodJson(String json) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither reaches the
        // parser and both give false.
        if (!TextUtils.isEmpty(json)) {
            boolean isJson = false;
            // Gson's parser, not this class
            com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
            try {
                // Gson's JsonParser reads in lenient mode, so text that is not strict JSON, such
                // as a single unquoted word, can still parse and count as good. Only
                // JsonParseException and its subclasses are caught here.
                parser.parse(json);
                isJson = true;
            } catch (JsonParseException e) {
                // The failure is reported on standard output together with the full input, and the
                // method then returns the flag, which is still false.
                System.out.println("bad json: " + json);
            }
            return isJson;
        } else {
            return false;
        }
    }

    /**
     * Reads only the envelope: retCode and retInfo become ret_code and ret_info. Both are
     * required. If retInfo is missing, the map still holds ret_code because that put ran before
     * the throw; if retCode is missing, the map comes back empty.
     */
    public static Map<String,Object> commonParse(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            // A result that is not a JSON object, including an array or plain text, throws here
            // and leaves the map empty.
            JSONObject jsonObject = new JSONObject(result);
            // getString coerces a numeric code, so {"retCode":0} is stored as the string "0". The
            // "0" comparisons in the other parsers rely on this.
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same envelope as commonParse, but it also requires retData, which it stores as text under
     * ret_type whatever its JSON type; an object or array is kept as its JSON text and not parsed.
     * retData is read regardless of retCode. An error response without retData therefore keeps
     * ret_code and ret_info but gets no ret_type.
     */
    public static Map<String,Object> getCodeParse(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            map.put("ret_type",jsonObject.getString("retData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * No envelope. Reads path, type and info from the top level into scan_path, scan_type and
     * scan_info. All three are required, and a missing one leaves only the keys put before it.
     */
    public static Map<String,Object> parseScanResult(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            map.put("scan_path",jsonObject.getString("path"));
            map.put("scan_type",jsonObject.getString("type"));
            map.put("scan_info",jsonObject.getString("info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Parses a single notification. The envelope is read first; then, only when retCode is "0",
     * the retData object supplies id, title, time and content. These are stored as a
     * NotificationInfo under notification_details_info. Any other code returns just ret_code and
     * ret_info, so callers must check ret_code before reading the bean.
     */
    public static Map<String,Object> getNotifyDetailsParse(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            // The comparison is on the exact string "0"; a code such as "00" or " 0" takes the
            // failure path.
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                NotificationInfo notificationInfo = new NotificationInfo();
                notificationInfo.setId(retDataJson.getString("id"));
                notificationInfo.setNotiTitle(retDataJson.getString("title"));
                notificationInfo.setNotiTime(retDataJson.getString("time"));
                notificationInfo.setContent(retDataJson.getString("content"));
                map.put("notification_details_info",notificationInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads the other envelope style, where the status sits under statu. Only ret_code is filled
     * and never ret_info, so callers of this form get no server message.
     */
    public static Map<String,Object> commonStatuParse(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",retCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * On success copies token and isManager from retData into the map, both as strings. isManager
     * is not turned into a boolean here, so callers compare the text themselves.
     */
    public static Map<String,Object> login(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                map.put("token",jsonUserData.getString("token"));
                map.put("isManager",jsonUserData.getString("isManager"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Admin login: on code "0" it copies eight retData fields into the map under their own JSON
     * names; the counts stay strings. All eight are required. A missing field leaves only the
     * fields read before it, next to a ret_code of "0".
     */
    public static Map<String,Object> loginAdmin(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                map.put("token",jsonUserData.getString("token"));
                map.put("name",jsonUserData.getString("name"));
                map.put("headImg",jsonUserData.getString("headImg"));
                map.put("lastLoginTime",jsonUserData.getString("lastLoginTime"));
                map.put("todayTourCount",jsonUserData.getString("todayTourCount"));
                map.put("applyCount",jsonUserData.getString("applyCount"));
                map.put("sector",jsonUserData.getString("sector"));
                map.put("dayReportCount",jsonUserData.getString("dayReportCount"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds one BusinessHomeInfo from retData, which holds scalar fields plus two nested objects,
     * contact and louwu. Both nested objects are parsed before any setter runs, so a missing
     * contact or louwu stops the parse before the bean exists. The bean is put under
     * business_user_info only after all eleven reads succeed.
     */
    public static Map<String,Object> getHomeInfo(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                JSONObject jsonContact = new JSONObject(jsonUserData.getString("contact"));
                JSONObject jsonLouwu = new JSONObject(jsonUserData.getString("louwu"));
                BusinessHomeInfo businessHomeInfo = new BusinessHomeInfo();
                businessHomeInfo.setToken(jsonUserData.getString("token"));
                businessHomeInfo.setLogo(jsonUserData.getString("logo"));
                businessHomeInfo.setBrandName(jsonUserData.getString("brandName"));
                businessHomeInfo.setApplyCount(jsonUserData.getString("applyCount"));
                businessHomeInfo.setBacklogCount(jsonUserData.getString("backlogCount"));
                businessHomeInfo.setIsManager(jsonUserData.getString("isManager"));
                // The server's integrity field feeds setDataPecent.
                businessHomeInfo.setDataPecent(jsonUserData.getString("integrity"));
                businessHomeInfo.setLouwuName(jsonLouwu.getString("name"));
                businessHomeInfo.setLouwuTel(jsonLouwu.getString("tel"));
                businessHomeInfo.setContactsName(jsonContact.getString("contactsName"));
                businessHomeInfo.setContactsTel(jsonContact.getString("contactsTel"));
                map.put("business_user_info",businessHomeInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * One of three parsers that return null instead of a map when result is null or empty, so
     * callers must null-check before reading ret_code. Otherwise each retData array entry becomes
     * a HomeTitleInfo, with menuKey as title and menuName as titleName, kept in array order under
     * home_menu_list.
     */
    public static Map<String,Object> getHomeMenuList(String result) {
        Map<String,Object> map = null;
        // Only null and "" are caught here. Whitespace-only text passes this test, fails inside
        // JSONObject and returns an empty map rather than null.
        if(result != null && !result.equals("")) {
            map = new HashMap<>();
            List<HomeTitleInfo> homeTitleList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String retCode = jsonObject.getString("retCode");
                map.put("ret_code",jsonObject.getString("retCode"));
                map.put("ret_info",jsonObject.getString("retInfo"));
                if(retCode.equals("0")) {
                    String retData = jsonObject.getString("retData");
                    JSONArray jsonArray = new JSONArray(retData);
                    for(int i=0;i<jsonArray.length();i++){
                        // opt returns a plain Object, and the cast assumes each entry is a JSON
                        // object. Only JSONException is caught, so a non-object entry throws
                        // ClassCastException out of the method; the same holds for every loop
                        // below that casts opt results.
                        JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                        HomeTitleInfo homeTitleInfo = new HomeTitleInfo();
                        homeTitleInfo.setTitle(jsonItem.getString("menuKey"));
                        homeTitleInfo.setTitleName(jsonItem.getString("menuName"));
                        homeTitleList.add(homeTitleInfo);
                    }
                    // The list is put only after the loop finishes, so a bad entry anywhere drops
                    // the whole list and not just that entry. The list parsers below behave the
                    // same way.
                    map.put("home_menu_list",homeTitleList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Returns null for null or empty input, like getHomeMenuList. Each retData entry becomes a
     * MenuAuthorityInfo with menuID, menuName, ischeck and logdate, all kept as strings, under
     * person_menu_list.
     */
    public static Map<String,Object> getPersonMenuList(String result) {
        Map<String,Object> map = null;
        if(result != null && !result.equals("")) {
            map = new HashMap<>();
            List<MenuAuthorityInfo> personMenuList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String retCode = jsonObject.getString("retCode");
                map.put("ret_code",jsonObject.getString("retCode"));
                map.put("ret_info",jsonObject.getString("retInfo"));
                if(retCode.equals("0")) {
                    String retData = jsonObject.getString("retData");
                    JSONArray jsonArray = new JSONArray(retData);
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                        MenuAuthorityInfo menuAuthorityInfo = new MenuAuthorityInfo();
                        menuAuthorityInfo.setMenuID(jsonItem.getString("menuID"));
                        menuAuthorityInfo.setMenuName(jsonItem.getString("menuName"));
                        menuAuthorityInfo.setCheck(jsonItem.getString("ischeck"));
                        menuAuthorityInfo.setLogdate(jsonItem.getString("logdate"));
                        personMenuList.add(menuAuthorityInfo);
                    }
                    map.put("person_menu_list", personMenuList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Fills a BusinessHomeInfo, the same type getHomeInfo returns, but with store registration
     * fields instead. These are the brand and company names, prev/city/area/address, purpose, use
     * area and years, company contact and remark. None of getHomeInfo's token, count or contact
     * fields are set here. The result goes under store_info.
     */
    public static Map<String,Object> getStoreInfo(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                BusinessHomeInfo homeInfo = new BusinessHomeInfo();
                homeInfo.setBrandName(jsonUserData.getString("brandName"));
                homeInfo.setCompanyName(jsonUserData.getString("companyName"));
                homeInfo.setPrev(jsonUserData.getString("prev"));
                homeInfo.setCity(jsonUserData.getString("city"));
                homeInfo.setArea(jsonUserData.getString("area"));
                homeInfo.setAddress(jsonUserData.getString("address"));
                homeInfo.setPurpose(jsonUserData.getString("purpose"));
                homeInfo.setUseArea(jsonUserData.getString("useArea"));
                homeInfo.setUseYear(jsonUserData.getString("useYear"));
                homeInfo.setCompanyUser(jsonUserData.getString("companyUser"));
                homeInfo.setCompanyTel(jsonUserData.getString("companyTel"));
                homeInfo.setRemark(jsonUserData.getString("remark"));
                map.put("store_info",homeInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Unlike getRoleList, retData here is an object whose list field holds the array. Each entry
     * becomes a StorePersonnelInfo, with roleName as role, tel as phone number and headImg as
     * portrait path, plus both the audit state code and its text. Collected under
     * personnel_info_list.
     */
    public static Map<String,Object> getStorePersonList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<StorePersonnelInfo> personnelInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                String list = jsonUserData.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    StorePersonnelInfo personnelInfo = new StorePersonnelInfo();
                    personnelInfo.setId(jsonItem.getString("id"));
                    personnelInfo.setName(jsonItem.getString("name"));
                    personnelInfo.setRole(jsonItem.getString("roleName"));
                    personnelInfo.setPhoneNumber(jsonItem.getString("tel"));
                    personnelInfo.setPortraitPath(jsonItem.getString("headImg"));
                    personnelInfo.setAuditState(jsonItem.getString("auditState"));
                    personnelInfo.setAuditStateStr(jsonItem.getString("auditStateStr"));
                    personnelInfoList.add(personnelInfo);
                }
                map.put("personnel_info_list", personnelInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is itself the array; each entry gives roleName and roleID, collected in order under
     * role_info_list.
     */
    public static Map<String,Object> getRoleList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RoleInfo> roleInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setRoleName(jsonItem.getString("roleName"));
                    roleInfo.setRoleID(jsonItem.getString("roleID"));
                    roleInfoList.add(roleInfo);
                }
                map.put("role_info_list", roleInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Report rows come from retData.list. isDay picks which period label each row must carry: true
     * reads dayStr, false reads monthStr, and the other key is never read. For example, with isDay
     * false, rows lacking dayStr still parse. With isDay true, the same rows fail on the first one
     * and the map holds no sell_data_info.
     */
    public static Map<String,Object> getSellDataList(String result,boolean isDay) {
        Map<String,Object> map = new HashMap<>();
        List<SellDataInfo> sellDataInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                String list = jsonUserData.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    SellDataInfo sellDataInfo = new SellDataInfo();
                    sellDataInfo.setReportId(jsonItem.getString("reportId"));
                    sellDataInfo.setYearStr(jsonItem.getString("yearStr"));
                    sellDataInfo.setBrandID(jsonItem.getString("brandID"));
                    sellDataInfo.setReportAmount(jsonItem.getString("reportAmount"));
                    sellDataInfo.setReportState(jsonItem.getString("reportState"));
                    sellDataInfo.setReportStateStr(jsonItem.getString("reportStateStr"));
                    sellDataInfo.setReportTime(jsonItem.getString("reportTime"));
                    if(isDay) {
                        sellDataInfo.setDayStr(jsonItem.getString("dayStr"));
                    } else {
                        sellDataInfo.setMonthStr(jsonItem.getString("monthStr"));
                    }
                    sellDataInfoList.add(sellDataInfo);
                }
                map.put("sell_data_info", sellDataInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * History rows differ from getSellDataList. The id comes from logID but is stored with
     * setReportId, audit state and text are read, and a single reportTitle field fills either the
     * day or the month label, chosen by isDay. setDay records which label was filled, so consumers
     * can tell it from the bean alone. The result key is sell_history_data_list.
     */
    public static Map<String,Object> getSellDataHistoryList(String result,boolean isDay) {
        Map<String,Object> map = new HashMap<>();
        List<SellDataInfo> sellDataInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                String list = jsonUserData.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    SellDataInfo sellDataInfo = new SellDataInfo();
                    sellDataInfo.setReportId(jsonItem.getString("logID"));
                    sellDataInfo.setReportAmount(jsonItem.getString("reportAmount"));
                    sellDataInfo.setReportState(jsonItem.getString("reportState"));
                    sellDataInfo.setReportStateStr(jsonItem.getString("reportStateStr"));
                    sellDataInfo.setReportTime(jsonItem.getString("reportTime"));
                    sellDataInfo.setAuditState(jsonItem.getString("auditState"));
                    sellDataInfo.setAuditStateStr(jsonItem.getString("auditStateStr"));
                    if(isDay) {
                        sellDataInfo.setDayStr(jsonItem.getString("reportTitle"));
                        sellDataInfo.setDay(true);
                    } else {
                        sellDataInfo.setMonthStr(jsonItem.getString("reportTitle"));
                        sellDataInfo.setDay(false);
                    }
                    sellDataInfoList.add(sellDataInfo);
                }
                map.put("sell_history_data_list", sellDataInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Each row carries only reportAmount plus one period label: quarterStr when isJidu is true,
     * otherwise yearStr. No id, state or time is read, so these beans leave those fields unset.
     * The result key is sell_ji_year_data_list.
     */
    public static Map<String,Object> getSellYearOrJiduDataList(String result,boolean isJidu) {
        Map<String,Object> map = new HashMap<>();
        List<SellDataInfo> sellDataInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject jsonUserData = new JSONObject(retData);
                String list = jsonUserData.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    SellDataInfo sellDataInfo = new SellDataInfo();
                    sellDataInfo.setReportAmount(jsonItem.getString("reportAmount"));
                    if(isJidu) {
                        sellDataInfo.setQuarterStr(jsonItem.getString("quarterStr"));
                    } else {
                        sellDataInfo.setYearStr(jsonItem.getString("yearStr"));
                    }

                    sellDataInfoList.add(sellDataInfo);
                }
                map.put("sell_ji_year_data_list", sellDataInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds a NotificationInfo for each row in retData.list. Eight common fields are read for
     * every row. The row's extras is then parsed as its own object and read according to msgType.
     */
    public static Map<String,Object> getNotifycationList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<NotificationInfo> notificationInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                String list = retDataJson.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    NotificationInfo notificationInfo = new NotificationInfo();
                    notificationInfo.setNotiTitle(jsonItem.getString("title"));
                    notificationInfo.setSender(jsonItem.getString("sendby"));
                    notificationInfo.setNotiTime(jsonItem.getString("sendTime"));
                    notificationInfo.setReadState(jsonItem.getString("readState"));
                    notificationInfo.setCollectState(jsonItem.getString("collectState"));
                    notificationInfo.setSigninState(jsonItem.getString("signInState"));
                    notificationInfo.setContent(jsonItem.getString("content"));
                    // logdate is stored through setBohuiTime.
                    notificationInfo.setBohuiTime(jsonItem.getString("logdate"));
                    String msgType = jsonItem.getString("msgType");
                    String extras = jsonItem.getString("extras");
                    // extras is parsed for every row before msgType is checked. Even a type that
                    // reads nothing from it, such as "2", needs extras to be an object or object
                    // text; otherwise the JSONException ends the parse and notification_info is
                    // never put.
                    JSONObject extrasJson = new JSONObject(extras);
                    notificationInfo.setMsgType(msgType);
                    // Types "6", "8" and "9" read meetingBrandID and brandID. Types "7" and "10"
                    // read noticeBrandID and brandID. Types "11" and "12" read brandID, reportId,
                    // year and date, and "13" reads applyContent and three image paths. Any other
                    // type keeps only msgType and the common fields. A numeric msgType such as 6
                    // still matches, because getString turns it into "6".
                    if(msgType.equals("6")) {
                        notificationInfo.setMeetingBrandID(extrasJson.getString("meetingBrandID"));
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                    } else if(msgType.equals("2")) {
                        // type 2 reads nothing from extras
                    } else if(msgType.equals("7")) {
                        notificationInfo.setNoticeBrandID(extrasJson.getString("noticeBrandID"));
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                    } else if(msgType.equals("8")) {
                        notificationInfo.setMeetingBrandID(extrasJson.getString("meetingBrandID"));
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                    } else if(msgType.equals("10")) {
                        notificationInfo.setNoticeBrandID(extrasJson.getString("noticeBrandID"));
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                    } else if(msgType.equals("9")) {
                        notificationInfo.setMeetingBrandID(extrasJson.getString("meetingBrandID"));
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                    } else if(msgType.equals("11")) {
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                        notificationInfo.setReportId(extrasJson.getString("reportId"));
                        notificationInfo.setYear(extrasJson.getString("year"));
                        notificationInfo.setDate(extrasJson.getString("date"));
                    } else if(msgType.equals("12")) {
                        notificationInfo.setBrandID(extrasJson.getString("brandID"));
                        notificationInfo.setReportId(extrasJson.getString("reportId"));
                        notificationInfo.setYear(extrasJson.getString("year"));
                        notificationInfo.setDate(extrasJson.getString("date"));
                    } else if(msgType.equals("13")) {
                        notificationInfo.setApplyContent(extrasJson.getString("applyContent"));
                        // imgPath0 to imgPath2 go to setImaPaht0 to setImaPaht2; all three must be
                        // present in a type "13" extras or the whole list is lost.
                        notificationInfo.setImaPaht0(extrasJson.getString("imgPath0"));
                        notificationInfo.setImaPaht1(extrasJson.getString("imgPath1"));
                        notificationInfo.setImaPaht2(extrasJson.getString("imgPath2"));
                    }
                    notificationInfoList.add(notificationInfo);
                }
                map.put("notification_info",notificationInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is an array of image records, and each keeps its viewPath and path as given under
     * img_path_list. getRepairsDetalisInfo and getAdminRepairsList use the same key for lists of
     * plain strings, not ImgPathInfo beans. Callers must know which parser filled the map before
     * casting the value.
     */
    public static Map<String,Object> getImgPathList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<ImgPathInfo> imgPathInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    ImgPathInfo imgPathInfo = new ImgPathInfo();
                    imgPathInfo.setViewPath(jsonItem.getString("viewPath"));
                    imgPathInfo.setPath(jsonItem.getString("path"));
                    imgPathInfoList.add(imgPathInfo);
                }
                map.put("img_path_list", imgPathInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads one report with its audit details from retData into a SellDataInfo under
     * sell_data_details_status. All eleven fields are read into locals before any setter runs. A
     * missing field therefore throws before the bean is touched, and the key is simply absent.
     * ret_code and ret_info are filled first.
     */
    public static Map<String,Object> getDayReportStatus(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject reportDataJson = new JSONObject(retData);
                SellDataInfo sellDataInfo = new SellDataInfo();
                String reportId = reportDataJson.getString("reportId");
                String reportAmount = reportDataJson.getString("reportAmount");
                String reportState = reportDataJson.getString("reportState");
                String reportStateStr = reportDataJson.getString("reportStateStr");
                String reportImg = reportDataJson.getString("reportImg");
                String auditState = reportDataJson.getString("auditState");
                String reportTime = reportDataJson.getString("reportTime");
                String auditStateStr = reportDataJson.getString("auditStateStr");
                String auditAdminName = reportDataJson.getString("auditAdminName");
                String auditTime = reportDataJson.getString("auditTime");
                String auditRemark = reportDataJson.getString("auditRemark");

                sellDataInfo.setReportId(reportId);
                sellDataInfo.setReportAmount(reportAmount);
                sellDataInfo.setReportState(reportState);
                sellDataInfo.setReportStateStr(reportStateStr);
                sellDataInfo.setReportTime(reportTime);
                sellDataInfo.setReportImg(reportImg);
                sellDataInfo.setAuditAdminName(auditAdminName);
                sellDataInfo.setAuditState(auditState);
                sellDataInfo.setAuditStateStr(auditStateStr);
                sellDataInfo.setAuditTime(auditTime);
                sellDataInfo.setAuditRemark(auditRemark);
                map.put("sell_data_details_status", sellDataInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads the same eleven fields as getDayReportStatus and stores them under the same key,
     * sell_data_details_status. The envelope is handled differently: retInfo is read only when
     * retCode is not "0". So a success map has no ret_info, and an error map without retInfo holds
     * only ret_code.
     */
    public static Map<String,Object> getReportHistoryDetails(String result) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code", jsonObject.getString("retCode"));
            if (retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject reportDataJson = new JSONObject(retData);
                SellDataInfo sellDataInfo = new SellDataInfo();
                String reportId = reportDataJson.getString("reportId");
                String reportAmount = reportDataJson.getString("reportAmount");
                String reportState = reportDataJson.getString("reportState");
                String reportStateStr = reportDataJson.getString("reportStateStr");
                String reportImg = reportDataJson.getString("reportImg");
                String auditState = reportDataJson.getString("auditState");
                String reportTime = reportDataJson.getString("reportTime");
                String auditStateStr = reportDataJson.getString("auditStateStr");
                String auditAdminName = reportDataJson.getString("auditAdminName");
                String auditTime = reportDataJson.getString("auditTime");
                String auditRemark = reportDataJson.getString("auditRemark");

                sellDataInfo.setReportId(reportId);
                sellDataInfo.setReportAmount(reportAmount);
                sellDataInfo.setReportState(reportState);
                sellDataInfo.setReportStateStr(reportStateStr);
                sellDataInfo.setReportTime(reportTime);
                sellDataInfo.setAuditTime(auditTime);
                sellDataInfo.setReportImg(reportImg);
                sellDataInfo.setAuditAdminName(auditAdminName);
                sellDataInfo.setAuditState(auditState);
                sellDataInfo.setAuditStateStr(auditStateStr);
                sellDataInfo.setAuditRemark(auditRemark);
                map.put("sell_data_details_status", sellDataInfo);
            } else {
                map.put("ret_info", jsonObject.getString("retInfo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Full profile of one staff member from retData: ids, role, tel, name, gender and birthday.
     * Each image is read twice, as the stored value (headImg, idfImgA, idfImgB) and as a separate
     * URL field (headImgURL, idfImgAURL, idfImgBURL). All thirteen fields are required. The bean
     * goes under personnel_info_detail.
     */
    public static Map<String,Object> getPersonInfoDetail(String result){
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject personInfoJson = new JSONObject(retData);
                StorePersonnelInfo personnelInfo = new StorePersonnelInfo();
                personnelInfo.setId(personInfoJson.getString("id"));
                personnelInfo.setRoleID(personInfoJson.getString("roleID"));
                personnelInfo.setRole(personInfoJson.getString("roleName"));
                personnelInfo.setPhoneNumber(personInfoJson.getString("tel"));
                personnelInfo.setName(personInfoJson.getString("name"));
                personnelInfo.setSex(personInfoJson.getString("gender"));
                personnelInfo.setBirthday(personInfoJson.getString("birthday"));
                personnelInfo.setPortraitPath(personInfoJson.getString("headImg"));
                personnelInfo.setId_cardZheng(personInfoJson.getString("idfImgA"));
                personnelInfo.setId_cardFan(personInfoJson.getString("idfImgB"));
                personnelInfo.setHeadImgURL(personInfoJson.getString("headImgURL"));
                personnelInfo.setIdfImgAURL(personInfoJson.getString("idfImgAURL"));
                personnelInfo.setIdfImgBURL(personInfoJson.getString("idfImgBURL"));
                map.put("personnel_info_detail",personnelInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns retData.backlogList as a list of strings under day_kaoqin_info; getString turns
     * non-string elements into text, so numbers become their decimal form.
     */
    public static Map<String,Object> getDayKaoqinInfo(String result) {
        Map<String,Object> map = new HashMap<>();
        List<String> thingList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                // The raw retData is written to the Android log at error level on every success
                // response.
                Log.e("retdata--- ",retData);
                JSONObject retDataJson = new JSONObject(retData);
                // getJSONArray needs backlogList to be an actual JSON array. The other parsers
                // reparse getString text, but here an array sent as an escaped string makes this
                // throw.
                JSONArray kaoqinThingArray = retDataJson.getJSONArray("backlogList");
                for(int i=0;i<kaoqinThingArray.length();i++) {
                    thingList.add(kaoqinThingArray.getString(i));
                }
                map.put("day_kaoqin_info",thingList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds a smaller StorePersonnelInfo under passport_info: name, headImg, brandName, gender,
     * roleName, birthday, tel and both id-card images. tel goes to setWorkPhone here, while
     * getPersonInfoDetail and getStorePersonList put tel in setPhoneNumber. The same server key
     * therefore fills different bean fields depending on the parser.
     */
    public static Map<String,Object> getPassportInfo(String result) {
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject personInfoJson = new JSONObject(retData);
                StorePersonnelInfo personnelInfo = new StorePersonnelInfo();
                personnelInfo.setName(personInfoJson.getString("name"));
                personnelInfo.setPortraitPath(personInfoJson.getString("headImg"));
                personnelInfo.setBrandName(personInfoJson.getString("brandName"));
                personnelInfo.setSex(personInfoJson.getString("gender"));
                personnelInfo.setRole(personInfoJson.getString("roleName"));
                personnelInfo.setBirthday(personInfoJson.getString("birthday"));
                personnelInfo.setWorkPhone(personInfoJson.getString("tel"));
                personnelInfo.setId_cardZheng(personInfoJson.getString("idfImgA"));
                personnelInfo.setId_cardFan(personInfoJson.getString("idfImgB"));
                map.put("passport_info",personnelInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Uses the statu/data envelope. On "0", data is an array whose entries give id, name, user_exp
     * and groupid as HandleManagerInfo beans under handle_manager_info. On any other status no
     * server message is read, and a fixed failure text is put as ret_info instead. ret_info
     * therefore appears only on the failure branch.
     */
    public static Map<String,Object> getHandleManagerInfos(String result) {
        Map<String,Object> map = new HashMap<>();
        List<HandleManagerInfo> managerInfoList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    HandleManagerInfo handleManagerInfo = new HandleManagerInfo();
                    handleManagerInfo.setId(jsonItem.getString("id"));
                    handleManagerInfo.setName(jsonItem.getString("name"));
                    handleManagerInfo.setUser_exp(jsonItem.getString("user_exp"));
                    handleManagerInfo.setGroupid(jsonItem.getString("groupid"));
                    managerInfoList.add(handleManagerInfo);
                }
                map.put("handle_manager_info", managerInfoList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds a RepairsDisposeInfo for each entry in data. It combines the entry's id, starttime
     * and name with fields from its startFromMap object and optional values from its proVars
     * object. starttime is taken as plain text here, while getAdminRepairsMyPaidanList parses a
     * starttime object and reads its time field.
     */
    public static Map<String,Object> getRepairsList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    String startFromMap = jsonItem.getString("startFromMap");
                    JSONObject fromMapJson = new JSONObject(startFromMap);
                    RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                    repairsDisposeInfo.setId(jsonItem.getString("id"));
                    repairsDisposeInfo.setRepairsDate(jsonItem.getString("starttime"));
                    // The entry's name goes to setRepairsStatus.
                    repairsDisposeInfo.setRepairsStatus(jsonItem.getString("name"));
                    repairsDisposeInfo.setRepairsTitle(fromMapJson.getString("title"));
                    repairsDisposeInfo.setRepairsAddress(fromMapJson.getString("site"));
                    repairsDisposeInfo.setRepairsCause(fromMapJson.getString("descript"));
                    String ismoney = fromMapJson.getString("ismoney");
                    // ismoney "0" sets money to true and "1" sets it to false. Any other value
                    // leaves setMoney uncalled, so the bean keeps its own default.
                    if(ismoney.equals("0")) {
                        repairsDisposeInfo.setMoney(true);
                    } else if(ismoney.equals("1")) {
                        repairsDisposeInfo.setMoney(false);
                    }
                    // Image paths start as empty strings, so a repair without pictures reads ""
                    // and not the bean default; only keys found in proVars replace them.
                    repairsDisposeInfo.setImgPath0("");
                    repairsDisposeInfo.setImgPath1("");
                    repairsDisposeInfo.setImgPath2("");

                    String proVars = jsonItem.getString("proVars");
                    JSONObject proVarsJson = new JSONObject(proVars);
                    // proVars keys are walked rather than looked up, so optional keys can be
                    // absent without a JSONException. The checks are independent ifs, so key order
                    // does not change the outcome.
                    Iterator<String> keys = proVarsJson.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if(next.equals("bx_lw_result")) {
                            String bx_lw_result = proVarsJson.getString(next);
                            // Result "0" records repairsResult "0" and bohui false. Result "1"
                            // marks bohui true and then requires bx_lw_desc, which throws if
                            // missing; repairsResult is not set on that branch. Any other value
                            // changes nothing.
                            if(bx_lw_result.equals("0")) {
                                repairsDisposeInfo.setRepairsResult("0");
                                repairsDisposeInfo.setBohui(false);

                            } else if(bx_lw_result.equals("1")) {
                                repairsDisposeInfo.setBohui(true);
                                repairsDisposeInfo.setBohuiDesc(proVarsJson.getString("bx_lw_desc"));
                            }
                        }
                        if(next.equals("imgPath0")) {
                            repairsDisposeInfo.setImgPath0(proVarsJson.getString(next));
                        }
                        if(next.equals("imgPath1")) {
                            repairsDisposeInfo.setImgPath1(proVarsJson.getString(next));
                        }
                        if(next.equals("imgPath2")) {
                            repairsDisposeInfo.setImgPath2(proVarsJson.getString(next));
                        }
                    }
                    repairsList.add(repairsDisposeInfo);
                }
                map.put("repairs_list_info", repairsList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns null for null or empty input, like getHomeMenuList. Each data entry takes its id
     * from proinid, its text fields from startFromMap and its date from the time field of the
     * endtime object. crateusername fills both repairsPerson and repairsStoreName. ismoney is kept
     * as text in repairsType, not as the boolean used by getRepairsList.
     */
    public static Map<String,Object> getFinishedRepairsList(String result) {
        Map<String,Object> map = null;
        if(result != null && !result.equals("")) {
            map = new HashMap<>();
            List<RepairsDisposeInfo> repairsList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String retCode = jsonObject.getString("statu");
                map.put("ret_code", jsonObject.getString("statu"));
                if (retCode.equals("0")) {
                    String retData = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(retData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                        String startFromMap = jsonItem.getString("startFromMap");
                        String endTime = jsonItem.getString("endtime");
                        JSONObject startFromJson = new JSONObject(startFromMap);
                        // endtime must itself be an object, or its JSON text, with a time field; a
                        // plain timestamp string throws here and loses the whole list.
                        JSONObject endTimeJson = new JSONObject(endTime);
                        RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                        repairsDisposeInfo.setId(jsonItem.getString("proinid"));
                        repairsDisposeInfo.setRepairsTitle(startFromJson.getString("title"));
                        repairsDisposeInfo.setRepairsAddress(startFromJson.getString("site"));
                        repairsDisposeInfo.setRepairsCause(startFromJson.getString("descript"));
                        repairsDisposeInfo.setRepairsPerson(startFromJson.getString("crateusername"));
                        repairsDisposeInfo.setRepairsStoreName(startFromJson.getString("crateusername"));
                        repairsDisposeInfo.setRepairsType(startFromJson.getString("ismoney"));
                        repairsDisposeInfo.setRepairsDate(endTimeJson.getString("time"));
                        repairsList.add(repairsDisposeInfo);
                    }
                    map.put("repairs_finish_list_info", repairsList);
                } else {
                    map.put("ret_info", "获取失败!");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Same entry mapping as getFinishedRepairsList, except that repairsStoreName is not set and
     * null or empty input is not pre-checked. It writes to the same key, repairs_finish_list_info,
     * with the same bean type.
     */
    public static Map<String,Object> getFinishedRepairsDetails(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(retData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    String startFromMap = jsonItem.getString("startFromMap");
                    String endTime = jsonItem.getString("endtime");
                    JSONObject startFromJson = new JSONObject(startFromMap);
                    JSONObject endTimeJson = new JSONObject(endTime);
                    RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                    repairsDisposeInfo.setId(jsonItem.getString("proinid"));
                    repairsDisposeInfo.setRepairsTitle(startFromJson.getString("title"));
                    repairsDisposeInfo.setRepairsAddress(startFromJson.getString("site"));
                    repairsDisposeInfo.setRepairsCause(startFromJson.getString("descript"));
                    repairsDisposeInfo.setRepairsPerson(startFromJson.getString("crateusername"));
                    repairsDisposeInfo.setRepairsType(startFromJson.getString("ismoney"));
                    repairsDisposeInfo.setRepairsDate(endTimeJson.getString("time"));
                    repairsList.add(repairsDisposeInfo);
                }
                map.put("repairs_finish_list_info", repairsList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Parses one repair and produces two results: a RepairsDisposeInfo under repairs_details and a
     * list of image paths under img_path_list. The form data sits at the top level under
     * startFromMap. The process variables sit under provars, as an array of name/value pairs
     * rather than an object.
     */
    public static Map<String,Object> getRepairsDetalisInfo(String result) {
        Map<String,Object> map = new HashMap<>();
        List<String> imgList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                // Here the form object and the variables sit beside statu at the top level, not
                // inside a data field.
                String retData = jsonObject.getString("startFromMap");
                JSONObject repairsJson = new JSONObject(retData);
                RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                repairsDisposeInfo.setRepairsAddress(repairsJson.getString("site"));
                repairsDisposeInfo.setRepairsTitle(repairsJson.getString("title"));
                repairsDisposeInfo.setRepairsCause(repairsJson.getString("descript"));
                repairsDisposeInfo.setImgPath0("");
                repairsDisposeInfo.setImgPath1("");
                repairsDisposeInfo.setImgPath2("");
                String provars = jsonObject.getString("provars");
                JSONArray jsonArray = new JSONArray(provars);
                // Image entries are appended in provars order, not by index. If provars lists
                // imgPath2 before imgPath0, the list is [path2, path0] while the bean still holds
                // each path in its own slot. Other names are skipped; a repeated name appends
                // twice and the bean keeps the later value.
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    String name = jsonItem.getString("name");
                    if(name.equals("imgPath0")) {
                        String imgPath = jsonItem.getString("value");
                        imgList.add(imgPath);
                        repairsDisposeInfo.setImgPath0(imgPath);
                    }
                    if(name.equals("imgPath1")) {
                        String imgPath = jsonItem.getString("value");
                        imgList.add(imgPath);
                        repairsDisposeInfo.setImgPath1(imgPath);
                    }
                    if(name.equals("imgPath2")) {
                        String imgPath = jsonItem.getString("value");
                        repairsDisposeInfo.setImgPath2(imgPath);
                        imgList.add(imgPath);
                    }
                }
                // The bean and the image list are put together only after every provars entry is
                // read, so one bad entry returns neither.
                map.put("repairs_details", repairsDisposeInfo);
                map.put("img_path_list", imgList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Entries carry their fields flat (title, site, descript, ismoney, startActUser,
     * startActUserName) rather than in a startFromMap, plus taskid and proinid. datetime is an
     * object whose time field supplies the date. proVars here is an array of objects, each scanned
     * for image keys.
     */
    public static Map<String,Object> getAdminRepairsList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsDisposeInfoList = new ArrayList<>();
        List<String> imgPathList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                    repairsDisposeInfo.setTaskid(jsonItem.getString("taskid"));
                    repairsDisposeInfo.setId(jsonItem.getString("proinid"));
                    repairsDisposeInfo.setRepairsTitle(jsonItem.getString("title"));
                    repairsDisposeInfo.setRepairsAddress(jsonItem.getString("site"));
                    repairsDisposeInfo.setRepairsCause(jsonItem.getString("descript"));
                    repairsDisposeInfo.setRepairsType(jsonItem.getString("ismoney"));
                    repairsDisposeInfo.setRepairsPerson(jsonItem.getString("startActUser"));
                    repairsDisposeInfo.setRepairsStoreName(jsonItem.getString("startActUserName"));
                    String datetime = jsonItem.getString("datetime");
                    JSONObject dateJson = new JSONObject(datetime);
                    repairsDisposeInfo.setRepairsDate(dateJson.getString("time"));
                    // The bean is added before its images are read. Because the list holds the
                    // reference, the paths set below still show up in the listed bean.
                    repairsDisposeInfoList.add(repairsDisposeInfo);
                    String proVars = jsonItem.getString("proVars");
                    JSONArray imgArray = new JSONArray(proVars);
                    // imgPathList is one flat list across all entries, not one per repair. Two
                    // repairs with two images each give four paths, in entry order and then key
                    // order, and nothing marks which repair a path belongs to. Unlike
                    // getRepairsList, the paths are not preset to "", so a missing image keeps the
                    // bean's default.
                    for(int j=0;j<imgArray.length();j++) {
                        JSONObject imgJson = (JSONObject) imgArray.opt(j);
                        Iterator<String> keys = imgJson.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if(next.equals("imgPath0")) {
                                String imgPath0 = imgJson.getString(next);
                                repairsDisposeInfo.setImgPath0(imgPath0);
                                imgPathList.add(imgPath0);
                            }
                            if(next.equals("imgPath1")) {
                                String imgPath1 = imgJson.getString(next);
                                repairsDisposeInfo.setImgPath1(imgPath1);
                                imgPathList.add(imgPath1);
                            }
                            if(next.equals("imgPath2")) {
                                String imgPath2 = imgJson.getString(next);
                                repairsDisposeInfo.setImgPath2(imgPath2);
                                imgPathList.add(imgPath2);
                            }
                        }
                    }
                }
                map.put("admin_repairs_list", repairsDisposeInfoList);
                map.put("img_path_list", imgPathList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * For each data entry it reads taskid and proinid directly, the form fields from the
     * startFromMap object and the date from starttime.time. crateusername fills both person and
     * store name. No images are read. The result key is admin_repairs_my_paidan_list.
     */
    public static Map<String,Object> getAdminRepairsMyPaidanList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsDisposeInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                    repairsDisposeInfo.setTaskid(jsonItem.getString("taskid"));
                    repairsDisposeInfo.setId(jsonItem.getString("proinid"));
                    String startFromMap = jsonItem.getString("startFromMap");
                    JSONObject contentJson = new JSONObject(startFromMap);
                    repairsDisposeInfo.setRepairsTitle(contentJson.getString("title"));
                    repairsDisposeInfo.setRepairsAddress(contentJson.getString("site"));
                    repairsDisposeInfo.setRepairsCause(contentJson.getString("descript"));
                    repairsDisposeInfo.setRepairsType(contentJson.getString("ismoney"));
                    repairsDisposeInfo.setRepairsPerson(contentJson.getString("crateusername"));
                    repairsDisposeInfo.setRepairsStoreName(contentJson.getString("crateusername"));

                    // starttime is an object here and is read through its time field, unlike
                    // getRepairsList, where starttime is stored as text.
                    String datetime = jsonItem.getString("starttime");
                    JSONObject dateJson = new JSONObject(datetime);
                    repairsDisposeInfo.setRepairsDate(dateJson.getString("time"));
                    repairsDisposeInfoList.add(repairsDisposeInfo);
                }
                map.put("admin_repairs_my_paidan_list", repairsDisposeInfoList);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads one dispatched repair from three places. The form data comes from startFormMap,
     * spelled Form here and From in the list parsers. The task object supplies its name and taskV
     * history, and allAttr supplies the main bean's images. The main bean goes under
     * admin_repairs_my_paidan_details, with one supplement bean per taskV entry under
     * reparis_supplement_info.
     */
    public static Map<String,Object> getRepairsMyPaidanDetails(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsDisposeInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String startFormMap = jsonObject.getString("startFormMap");
                String task = jsonObject.getString("task");
                JSONObject startFormJson = new JSONObject(startFormMap);
                JSONObject taskJson = new JSONObject(task);
                RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                repairsDisposeInfo.setRepairsTitle(startFormJson.getString("title"));
                repairsDisposeInfo.setRepairsAddress(startFormJson.getString("site"));
                repairsDisposeInfo.setRepairsDate(startFormJson.getString("createtime"));
                repairsDisposeInfo.setRepairsType(startFormJson.getString("ismoney"));
                repairsDisposeInfo.setRepairsCause(startFormJson.getString("descript"));
                repairsDisposeInfo.setRepairsStoreName(startFormJson.getString("crateusername"));
                repairsDisposeInfo.setImgPath0("");
                repairsDisposeInfo.setImgPath1("");
                repairsDisposeInfo.setImgPath2("");
                // taskV and name are read before allAttr is parsed, so a missing taskV fails the
                // whole parse even if the images would have been read.
                String taskV = taskJson.getString("taskV");
                String name = taskJson.getString("name");
                String allAttr = jsonObject.getString("allAttr");
                JSONObject allAttrJson = new JSONObject(allAttr);
                Iterator<String> keys0 = allAttrJson.keys();

                while (keys0.hasNext()) {
                    // allAttr keys are scanned rather than looked up, so the images are optional
                    // and any other keys are ignored.
                    String next = keys0.next();
                    if(next.equals("imgPath0")) {
                        repairsDisposeInfo.setImgPath0(allAttrJson.getString(next));
                    }
                    if(next.equals("imgPath1")) {
                        repairsDisposeInfo.setImgPath1(allAttrJson.getString(next));
                    }
                    if(next.equals("imgPath2")) {
                        repairsDisposeInfo.setImgPath2(allAttrJson.getString(next));
                    }
                }

                // taskV holds the supplement history, and the returned list keeps the server's
                // order.
                JSONArray jsonArray = new JSONArray(taskV);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    RepairsDisposeInfo repairsSupplementInfo = new RepairsDisposeInfo();
                    repairsSupplementInfo.setRepairsCause(jsonItem.getString("errorContent"));
                    repairsSupplementInfo.setRepairsDate(jsonItem.getString("addtime"));
                    // Each supplement gets the task's name as its person, since no person is read
                    // from the entry itself.
                    repairsSupplementInfo.setRepairsPerson(name);
                    repairsDisposeInfoList.add(repairsSupplementInfo);

                    // Supplement beans are not preset to "", so an entry without imgPath1 leaves
                    // that field at the bean default, while the main bean above falls back to "".
                    Iterator<String> keys = jsonItem.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if(next.equals("imgPath0")) {
                            repairsSupplementInfo.setImgPath0(jsonItem.getString(next));
                        }
                        if(next.equals("imgPath1")) {
                            repairsSupplementInfo.setImgPath1(jsonItem.getString(next));
                        }
                        if(next.equals("imgPath2")) {
                            repairsSupplementInfo.setImgPath2(jsonItem.getString(next));
                        }
                    }
                }

                // Both keys are put at the end, so a failure anywhere returns neither the main
                // bean nor the supplements.
                map.put("reparis_supplement_info", repairsDisposeInfoList);
                map.put("admin_repairs_my_paidan_details", repairsDisposeInfo);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads a finished repair from three places: the form in startFormMap, the result and images
     * in the proV object, and the task list in tasks. The main bean goes under
     * admin_repairs_my_paidan_details and any supplements go as a list under
     * repairs_finish_details_info. When a handling task has entries, one finish bean also goes
     * under repairs_finish_info.
     */
    public static Map<String,Object> getRepairsFinishDetails(String result) {
        Map<String,Object> map = new HashMap<>();
        List<RepairsDisposeInfo> repairsDisposeInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("statu");
            map.put("ret_code",jsonObject.getString("statu"));
            if(retCode.equals("0")) {
                String startFormMap = jsonObject.getString("startFormMap");
                String tasks = jsonObject.getString("tasks");
                JSONObject startFormJson = new JSONObject(startFormMap);
                RepairsDisposeInfo repairsDisposeInfo = new RepairsDisposeInfo();
                repairsDisposeInfo.setRepairsTitle(startFormJson.getString("title"));
                repairsDisposeInfo.setRepairsAddress(startFormJson.getString("site"));
                // The main bean's date is the form's createtime, not a task time.
                repairsDisposeInfo.setRepairsDate(startFormJson.getString("createtime"));
                repairsDisposeInfo.setRepairsType(startFormJson.getString("ismoney"));
                repairsDisposeInfo.setRepairsCause(startFormJson.getString("descript"));
                repairsDisposeInfo.setRepairsStoreName(startFormJson.getString("crateusername"));
                repairsDisposeInfo.setImgPath0("");
                repairsDisposeInfo.setImgPath1("");
                repairsDisposeInfo.setImgPath2("");
                // repairsResult starts as "", so a process without bx_lw_result reads as empty
                // instead of the bean default.
                repairsDisposeInfo.setRepairsResult("");

                String proV = jsonObject.getString("proV");
                JSONObject proVJson = new JSONObject(proV);
                Iterator<String> proVKeys = proVJson.keys();
                while (proVKeys.hasNext()) {
                    String next = proVKeys.next();
                    // Any bx_lw_result value is stored as the result; only "1" also requires
                    // bx_lw_desc, which then throws if missing.
                    if(next.equals("bx_lw_result")) {
                        String bxResult = proVJson.getString(next);
                        repairsDisposeInfo.setRepairsResult(bxResult);
                        if(bxResult.equals("1")) {
                            repairsDisposeInfo.setBohuiDesc(proVJson.getString("bx_lw_desc"));
                        }
                    }

                    if(next.equals("imgPath0")) {
                        repairsDisposeInfo.setImgPath0(proVJson.getString(next));
                    }
                    if(next.equals("imgPath1")) {
                        repairsDisposeInfo.setImgPath1(proVJson.getString(next));
                    }
                    if(next.equals("imgPath2")) {
                        repairsDisposeInfo.setImgPath2(proVJson.getString(next));
                    }
                }

                // tasks is parsed only after proV has been fully read, so a missing or malformed
                // proV fails before any task is looked at.
                JSONArray jsonArray = new JSONArray(tasks);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    String name = jsonItem.getString("name");
                    // Only tasks whose name equals this fixed literal are used, and all other
                    // tasks are skipped. If several tasks match, their supplements accumulate.
                    // repairsPerson on the main bean and repairs_finish_info are replaced by the
                    // last match.
                    if(name.equals("维修工处理")) {
                        String assigneename = jsonItem.getString("assigneename");
                        repairsDisposeInfo.setRepairsPerson(assigneename);
                        String taskV = jsonItem.getString("taskV");
                        JSONArray taskVArray = new JSONArray(taskV);
                        // A single taskV entry is treated as the finish record alone. Its date
                        // comes from repairsTime and its person is the task assignee; no
                        // supplements are added and repairMan is not read. An empty taskV matches
                        // neither branch, so repairs_finish_info stays absent.
                        if(taskVArray.length() == 1) {
                            JSONObject taskVFinishItem = (JSONObject) taskVArray.opt(0);
                            RepairsDisposeInfo repairsFinishInfo = new RepairsDisposeInfo();
                            repairsFinishInfo.setRepairsPerson(assigneename);
                            repairsFinishInfo.setRepairsCause(taskVFinishItem.getString("errorContent"));
                            repairsFinishInfo.setRepairsDate(taskVFinishItem.getString("repairsTime"));
                            Iterator<String> keys = taskVFinishItem.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                if (next.equals("imgPath0")) {
                                    repairsFinishInfo.setImgPath0(taskVFinishItem.getString(next));
                                }
                                if (next.equals("imgPath1")) {
                                    repairsFinishInfo.setImgPath1(taskVFinishItem.getString(next));
                                }
                                if (next.equals("imgPath2")) {
                                    repairsFinishInfo.setImgPath2(taskVFinishItem.getString(next));
                                }
                            }
                            map.put("repairs_finish_info", repairsFinishInfo);
                        }
                        // With three entries, indices 0 and 1 become supplements dated by addtime,
                        // and index 2 becomes the finish record dated by repairsTime. The loop
                        // bound length - 1 is what keeps the last entry out of the supplements.
                        if(taskVArray.length() > 1) {
                            // all entries but the last are supplements; the last one is the finish record
                            for(int j=0;j< taskVArray.length() - 1; j++) {
                                RepairsDisposeInfo repairsSupplementInfo = new RepairsDisposeInfo();
                                JSONObject taskVItem = (JSONObject) taskVArray.opt(j);
                                repairsSupplementInfo.setRepairsPerson(assigneename);
                                repairsSupplementInfo.setRepairsCause(taskVItem.getString("errorContent"));
                                repairsSupplementInfo.setRepairsDate(taskVItem.getString("addtime"));
                                Iterator<String> keys = taskVItem.keys();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    if(next.equals("imgPath0")) {
                                        repairsSupplementInfo.setImgPath0(taskVItem.getString(next));
                                    }
                                    if(next.equals("imgPath1")) {
                                        repairsSupplementInfo.setImgPath1(taskVItem.getString(next));
                                    }
                                    if(next.equals("imgPath2")) {
                                        repairsSupplementInfo.setImgPath2(taskVItem.getString(next));
                                    }
                                }
                                repairsDisposeInfoList.add(repairsSupplementInfo);
                            }

                            JSONObject taskVFinishItem = (JSONObject) taskVArray.opt(taskVArray.length() - 1);
                            RepairsDisposeInfo repairsFinishInfo = new RepairsDisposeInfo();
                            repairsFinishInfo.setRepairsPerson(assigneename);
                            // The assignee set just above is replaced by repairMan, which must
                            // exist in the last entry. In the single-entry branch the assignee is
                            // kept.
                            repairsFinishInfo.setRepairsPerson(taskVFinishItem.getString("repairMan"));
                            repairsFinishInfo.setRepairsCause(taskVFinishItem.getString("errorContent"));
                            repairsFinishInfo.setRepairsDate(taskVFinishItem.getString("repairsTime"));
                            Iterator<String> keys = taskVFinishItem.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                if (next.equals("imgPath0")) {
                                    repairsFinishInfo.setImgPath0(taskVFinishItem.getString(next));
                                }
                                if (next.equals("imgPath1")) {
                                    repairsFinishInfo.setImgPath1(taskVFinishItem.getString(next));
                                }
                                if (next.equals("imgPath2")) {
                                    repairsFinishInfo.setImgPath2(taskVFinishItem.getString(next));
                                }
                            }
                            map.put("repairs_finish_info", repairsFinishInfo);
                        }
                    }
                }
                // The supplement list is put even when empty, so after a "0" status and a full
                // parse it can be read without a null check.
                map.put("repairs_finish_details_info", repairsDisposeInfoList);
                map.put("admin_repairs_my_paidan_details", repairsDisposeInfo);
            } else {
                map.put("ret_info","获取失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is an array of people. adminId becomes the person id, realName the name and headImg
     * the icon. The key is xunjian_person_list.
     */
    public static Map<String,Object> getXunjianPersonList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianPersonInfo> xunjianPersonList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianPersonInfo xunjianPersonInfo = new XunjianPersonInfo();
                    xunjianPersonInfo.setPersonId(jsonItem.getString("adminId"));
                    xunjianPersonInfo.setXunjianName(jsonItem.getString("realName"));
                    xunjianPersonInfo.setXunjianIcon(jsonItem.getString("headImg"));
                    xunjianPersonList.add(xunjianPersonInfo);
                }
                map.put("xunjian_person_list",xunjianPersonList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Rows come from retData.list. Each keeps tourName, logdate as time, marketArea as location,
     * and tourID. The key is created_xunjian_list.
     */
    public static Map<String,Object> getCreatedXunjianList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianInfo> xunjianList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                String list = retDataJson.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianInfo xunjianInfo = new XunjianInfo();
                    xunjianInfo.setXunjianName(jsonItem.getString("tourName"));
                    xunjianInfo.setXunjianTime(jsonItem.getString("logdate"));
                    xunjianInfo.setXunjianLocation(jsonItem.getString("marketArea"));
                    xunjianInfo.setTourID(jsonItem.getString("tourID"));
                    xunjianList.add(xunjianInfo);
                }
                map.put("created_xunjian_list", xunjianList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is an array of areas; marketAreaID and marketArea fill a XunjianLocationInfo.
     * getXunjianFloorList writes the same bean type under the same key, xunjian_location_list, so
     * the map alone does not show whether it holds areas or floors.
     */
    public static Map<String,Object> getXunjianLocationList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianLocationInfo> xunjianLocationList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianLocationInfo xunjianLocationInfo = new XunjianLocationInfo();
                    xunjianLocationInfo.setLocationId(jsonItem.getString("marketAreaID"));
                    xunjianLocationInfo.setLocationName(jsonItem.getString("marketArea"));
                    xunjianLocationList.add(xunjianLocationInfo);
                }
                map.put("xunjian_location_list", xunjianLocationList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Store rows come from retData.list: brandID, brandName as name, brandType as sell type,
     * brandAddress as location and brandLogo as logo path. The key is xunjian_store_info_list.
     */
    public static Map<String,Object> getXunjianStoreList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<StoreInfo> storeInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                String list = retDataJson.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    StoreInfo storeInfo = new StoreInfo();
                    storeInfo.setBrandID(jsonItem.getString("brandID"));
                    storeInfo.setName(jsonItem.getString("brandName"));
                    storeInfo.setSellType(jsonItem.getString("brandType"));
                    storeInfo.setLocation(jsonItem.getString("brandAddress"));
                    storeInfo.setStoreLogoPath(jsonItem.getString("brandLogo"));
                    storeInfoList.add(storeInfo);
                }
                map.put("xunjian_store_info_list", storeInfoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reuses XunjianLocationInfo as a plain id/name pair filled from typeID and typeName. The key
     * is xunjian_store_type_list.
     */
    public static Map<String,Object> getXunjianStoreTypeList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianLocationInfo> storeTypeList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianLocationInfo xunjianLocationInfo = new XunjianLocationInfo();
                    xunjianLocationInfo.setLocationId(jsonItem.getString("typeID"));
                    xunjianLocationInfo.setLocationName(jsonItem.getString("typeName"));
                    storeTypeList.add(xunjianLocationInfo);
                }
                map.put("xunjian_store_type_list", storeTypeList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The same id/name reuse, filled from the generic id and name fields. The key is
     * xunjian_type_list.
     */
    public static Map<String,Object> getXunjianTypeList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianLocationInfo> xunjianTypeList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianLocationInfo xunjianLocationInfo = new XunjianLocationInfo();
                    xunjianLocationInfo.setLocationId(jsonItem.getString("id"));
                    xunjianLocationInfo.setLocationName(jsonItem.getString("name"));
                    xunjianTypeList.add(xunjianLocationInfo);
                }
                map.put("xunjian_type_list", xunjianTypeList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Groups come from the retData array; brandCount is kept as text in groupCount. The key is
     * xunjian_store_group_list.
     */
    public static Map<String,Object> getXunjianStoreGroupList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianStoreGroupInfo> storeGroupList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianStoreGroupInfo xunjianStoreGroupInfo = new XunjianStoreGroupInfo();
                    xunjianStoreGroupInfo.setGroupID(jsonItem.getString("groupID"));
                    xunjianStoreGroupInfo.setGroupCount(jsonItem.getString("brandCount"));
                    xunjianStoreGroupInfo.setGroupName(jsonItem.getString("groupName"));
                    storeGroupList.add(xunjianStoreGroupInfo);
                }
                map.put("xunjian_store_group_list", storeGroupList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is an array of stores, each keeping brandID, tourBrandID and brandName as store
     * name. The key is xunjian_question_store_list.
     */
    public static Map<String,Object> getXunjianQuestionStoreList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianInfo> questionStoreList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianInfo xunjianInfo = new XunjianInfo();
                    xunjianInfo.setBrandID(jsonItem.getString("brandID"));
                    xunjianInfo.setTourBrandID(jsonItem.getString("tourBrandID"));
                    xunjianInfo.setStoreName(jsonItem.getString("brandName"));
                    questionStoreList.add(xunjianInfo);
                }
                map.put("xunjian_question_store_list", questionStoreList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * floorID and floorName go into a XunjianLocationInfo, stored under xunjian_location_list, the
     * same key getXunjianLocationList uses.
     */
    public static Map<String,Object> getXunjianFloorList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianLocationInfo> xunjianLocationList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianLocationInfo xunjianLocationInfo = new XunjianLocationInfo();
                    xunjianLocationInfo.setLocationId(jsonItem.getString("floorID"));
                    xunjianLocationInfo.setLocationName(jsonItem.getString("floorName"));
                    xunjianLocationList.add(xunjianLocationInfo);
                }
                map.put("xunjian_location_list", xunjianLocationList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * retData is an array of plain values, each taken as text with getString. The list under
     * xunjian_first_zimu_list keeps the server's order.
     */
    public static Map<String,Object> getFirstZimuList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<String> firstZimuList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONArray jsonArray = new JSONArray(retData);
                for(int i=0;i<jsonArray.length();i++) {
                    firstZimuList.add(jsonArray.getString(i));
                }
                map.put("xunjian_first_zimu_list", firstZimuList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Rows come from retData.list with eleven fields each: yetaiStr fills store type, floor fills
     * location and problemInfo fills the question content. The server's img1 to img3 map to
     * imgPath0 to imgPath2, one index lower, and all three are required. The key is
     * xunjian_details_list.
     */
    public static Map<String,Object> getXunjianDetailsList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<XunjianInfo> xunjianList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                String list = retDataJson.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    XunjianInfo xunjianInfo = new XunjianInfo();
                    xunjianInfo.setTourID(jsonItem.getString("tourID"));
                    xunjianInfo.setBrandID(jsonItem.getString("brandID"));
                    xunjianInfo.setTourBrandID(jsonItem.getString("tourBrandID"));
                    xunjianInfo.setStoreName(jsonItem.getString("brandName"));
                    xunjianInfo.setStoreType(jsonItem.getString("yetaiStr"));
                    xunjianInfo.setXunjianTime(jsonItem.getString("logdate"));
                    xunjianInfo.setXunjianLocation(jsonItem.getString("floor"));
                    xunjianInfo.setQuestionContent(jsonItem.getString("problemInfo"));
                    xunjianInfo.setImgPath0(jsonItem.getString("img1"));
                    xunjianInfo.setImgPath1(jsonItem.getString("img2"));
                    xunjianInfo.setImgPath2(jsonItem.getString("img3"));
                    xunjianList.add(xunjianInfo);
                }
                map.put("xunjian_details_list", xunjianList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Per-store day report rows come from retData.list. Each carries report id and amount, floor
     * and type names, the brand, the report image and time, and the full audit trail. Each row has
     * sixteen fields, all required, so a row missing any one of them drops the whole
     * day_report_store_list.
     */
    public static Map<String,Object> getDayReportStoreList(String result) {
        Map<String,Object> map = new HashMap<>();
        List<SellDataInfo> reportStoreList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String retCode = jsonObject.getString("retCode");
            map.put("ret_code",jsonObject.getString("retCode"));
            map.put("ret_info",jsonObject.getString("retInfo"));
            if(retCode.equals("0")) {
                String retData = jsonObject.getString("retData");
                JSONObject retDataJson = new JSONObject(retData);
                String list = retDataJson.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                    SellDataInfo sellDataInfo = new SellDataInfo();
                    sellDataInfo.setReportId(jsonItem.getString("reportId"));
                    sellDataInfo.setFloorName(jsonItem.getString("floorName"));
                    sellDataInfo.setDayStr(jsonItem.getString("dayStr"));
                    sellDataInfo.setBrandID(jsonItem.getString("brandID"));
                    sellDataInfo.setStoreName(jsonItem.getString("brandName"));
                    sellDataInfo.setTypeName(jsonItem.getString("typeName"));
                    sellDataInfo.setReportAmount(jsonItem.getString("reportAmount"));
                    sellDataInfo.setReportImg(jsonItem.getString("reportImg"));
                    sellDataInfo.setReportTime(jsonItem.getString("reportTime"));
                    sellDataInfo.setReportState(jsonItem.getString("reportState"));
                    sellDataInfo.setReportStateStr(jsonItem.getString("reportStateStr"));
                    sellDataInfo.setAuditState(jsonItem.getString("auditState"));
                    sellDataInfo.setAuditStateStr(jsonItem.getString("auditStateStr"));
                    sellDataInfo.setAuditAdminName(jsonItem.getString("auditAdminName"));
                    sellDataInfo.setAuditRemark(jsonItem.getString("auditRemark"));
                    sellDataInfo.setAuditTime(jsonItem.getString("auditTime"));
                    reportStoreList.add(sellDataInfo);
                }
                map.put("day_report_store_list", reportStoreList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
