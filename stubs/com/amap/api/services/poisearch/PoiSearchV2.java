// Stand-in for the AMap POI search (device and server are not here): searches a small local set of places
// (PLACES) for the query's keyword within the bound's radius around its centre, nearest first, one page of
// pageSize items. An empty keyword matches every place.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearchV2 {
    /** title, address, city, district, latitude, longitude */
    static final Object[][] PLACES = {
            {"天安门", "东长安街", "北京市", "东城区", 39.908823, 116.397470},
            {"天安门广场", "东长安街", "北京市", "东城区", 39.903182, 116.397755},
            {"故宫博物院", "景山前街4号", "北京市", "东城区", 39.916345, 116.397155},
            {"中国国家博物馆", "东长安街16号", "北京市", "东城区", 39.905145, 116.401394},
            {"人民大会堂", "西长安街", "北京市", "西城区", 39.903734, 116.392927},
            {"前门大街", "前门大街", "北京市", "东城区", 39.895538, 116.398120},
            {"王府井步行街", "王府井大街", "北京市", "东城区", 39.913927, 116.410886},
            {"北海公园", "文津街1号", "北京市", "西城区", 39.925363, 116.389544},
            {"景山公园", "景山西街44号", "北京市", "西城区", 39.925614, 116.396980},
            {"北京站", "毛家湾胡同甲13号", "北京市", "东城区", 39.902842, 116.427341},
            {"天坛公园", "天坛东里甲1号", "北京市", "东城区", 39.882165, 116.406605},
            {"东方明珠", "世纪大道1号", "上海市", "浦东新区", 31.239703, 121.499763},
    };

    private final Query query;
    private SearchBound bound;

    public PoiSearchV2(Context context, Query query) { this.query = query; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public PoiResultV2 searchPOI() {
        ArrayList<PoiItemV2> found = new ArrayList<>();
        String keyword = query.getQueryString() == null ? "" : query.getQueryString();
        for (Object[] p : PLACES) {
            PoiItemV2 item = new PoiItemV2((String) p[0], (String) p[1], (String) p[2], (String) p[3],
                    new LatLonPoint((Double) p[4], (Double) p[5]));
            // The category passed to Query is never used in matching here, while the AMap search
            // also narrows its results by POI type.
            boolean matches = item.getTitle().contains(keyword) || item.getSnippet().contains(keyword);
            boolean inCity = query.getCity() == null || query.getCity().isEmpty() || query.getCity().equals(item.getCityName());
            if (matches && inCity && (bound == null || bound.getCenter().distanceTo(item.getLatLonPoint()) <= bound.getRange())) {
                found.add(item);
            }
        }
        if (bound != null) found.sort(Comparator.comparingDouble(i -> bound.getCenter().distanceTo(i.getLatLonPoint())));
        int from = Math.min(found.size(), query.getPageNum() * query.getPageSize());
        return new PoiResultV2(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize()))));
    }

    public static class Query {
        private final String queryString, ctgr;
        private String city;
        private int pageSize = 20, pageNum = 0;

        public Query(String queryString, String ctgr, String city) {
            this.queryString = queryString;
            this.ctgr = ctgr;
            this.city = city;
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return ctgr; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
    }
}
