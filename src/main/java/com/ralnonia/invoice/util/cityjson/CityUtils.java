/*
 * Loads a region tree from the city.json asset, caches it through ConfigUtil, and looks up display
 * names by region code. getCityList uses the cached list when it is non-empty and otherwise calls
 * JsonCityList, which reads, parses and stores the asset. getCityName searches up to three levels
 * of that tree and joins the matching labels with spaces. parseData turns each element of a JSON
 * array into a JsonCityBean with Gson.
 */
package com.ralnonia.invoice.util.cityjson;

import com.google.gson.Gson;
import com.ralnonia.invoice.app.MyApp;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.entity.bean.jsoncity.ChildRenBean;
import com.ralnonia.invoice.entity.bean.jsoncity.JsonCityBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CityUtils {
    /**
     * 读取assets 本地json文件
     */
    public static List<JsonCityBean> JsonCityList() {
        /** 获取地理位置列表 */
        String JsonData = GetJsonDataUtil.getJson(MyApp.mContext, "city.json");//获取assets目录下的json文件数据
        ArrayList<JsonCityBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Storing the list lets later getCityList calls skip the asset read; an empty result is
        // stored as well, so the next call reads the file again.
        ConfigUtil.setCityList(jsonBean);
        return jsonBean;
    }

    /*
    * 选择地理位置 (查找本地缓存优先)
    * */
    public static List<JsonCityBean> getCityList(){
        List<JsonCityBean> jsonCityBeans;
        if(ConfigUtil.getCityList()!=null && ConfigUtil.getCityList().size()>0){
            jsonCityBeans = ConfigUtil.getCityList();
        }else {
            jsonCityBeans = JsonCityList();
        }
        return jsonCityBeans;
    }
    /*根据地区编码查询地区名称*/
    public static String getCityName(String citycode){
        String cityname = "";
        List<JsonCityBean> cityList = getCityList();
        if(cityList.size()>0){
            for(int i = 0;i < cityList.size();i++){
                // The loop keeps going after a hit, so when a code occurs more than once the last
                // match in tree order wins; an unknown code leaves the empty string, and citycode
                // must be non-null.
                if(citycode.equals(cityList.get(i).getValue())){
                    cityname = cityList.get(i).getLabel();
                }else if(cityList.get(i).getChildren()!=null && cityList.get(i).getChildren().size()>0){
                    for(int j = 0; j<cityList.get(i).getChildren().size();j++){
                        if(cityList.get(i).getChildren().get(j).getValue().equals(citycode)){
                            // For a top-level label A with a child labeled B, a code matching B
                            // yields "A B".
                            cityname = cityList.get(i).getLabel()+" "+cityList.get(i).getChildren().get(j).getLabel();
                        }else {
                            // Third-level entries are checked only when this second-level code did
                            // not match; a hit on grandchild C yields "A B C".
                            if(cityList.get(i).getChildren().get(j).getChildren()!=null) {
                                for (int k = 0; k < cityList.get(i).getChildren().get(j).getChildren().size(); k++) {
                                    if (cityList.get(i).getChildren().get(j).getChildren().get(k).getValue().equals(citycode)) {
                                        cityname = cityList.get(i).getLabel()+" "+cityList.get(i).getChildren().get(j).getLabel()+" "+cityList.get(i).getChildren().get(j).getChildren().get(k).getLabel();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return cityname;
    }
    /// 解析数据
    public static ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        try {
            // If the text is not a JSON array or an element fails to convert, the exception is
            // printed and the beans parsed so far are returned, so the list may be partial or
            // empty.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
