/*
 * Holds static category data: four titles, four wallpaperImages ids and one image array per
 * category. getIcons maps a category index to its array. Indices line up with titles, so index 1
 * gives zhiyuIcons for titles[1].
 */
package wallpaper.ui.type;

import com.raldator.ringtones.ui.R;

public class WallpaperTypes {
    public static String titles[] = {"艺术·街头涂鸦", "治愈·温暖抚慰", "简约·小清新", "立体·生动可爱"};
    public static Integer[] wallpaperImages = {R.mipmap.bg_wallpepaers_main_model, R.mipmap.bg_wallpepaers_main_model_2,
            R.mipmap.bg_wallpepaers_main_model_3, R.mipmap.bg_wallpepaers_main_model_4};

    public static Integer[] jianyueIcons = {R.mipmap.ic_jianyue_1, R.mipmap.ic_jianyue_2, R.mipmap.ic_jianyue_3,
            R.mipmap.ic_jianyue_4, R.mipmap.ic_jianyue_5, R.mipmap.ic_jianyue_6,
            R.mipmap.ic_jianyue_7, R.mipmap.ic_jianyue_8, R.mipmap.ic_jianyue_9,
    };

    public static Integer[] zhiyuIcons = {R.mipmap.ic_zhiyu_1, R.mipmap.ic_zhiyu_2, R.mipmap.ic_zhiyu_3,
            R.mipmap.ic_zhiyu_4, R.mipmap.ic_zhiyu_5, R.mipmap.ic_zhiyu_6,
            R.mipmap.ic_zhiyu_7, R.mipmap.ic_zhiyu_8,
    };

    public static Integer[] tuyaIcons = {R.mipmap.ic_tuya_1, R.mipmap.ic_tuya_2, R.mipmap.ic_tuya_3,
            R.mipmap.ic_tuya_4, R.mipmap.ic_tuya_5, R.mipmap.ic_tuya_6,
            R.mipmap.ic_tuya_7, R.mipmap.ic_tuya_8,
    };

    public static Integer[] litiIcons = {R.mipmap.ic_liti_1, R.mipmap.ic_liti_2, R.mipmap.ic_liti_3,
            R.mipmap.ic_liti_4, R.mipmap.ic_liti_5, R.mipmap.ic_liti_6,
            R.mipmap.ic_liti_7, R.mipmap.ic_liti_8, R.mipmap.ic_liti_9,
    };

    /**
     * Index 0 falls through to the final return, as does any value outside 0 to 3. So getIcons(0)
     * and getIcons(7) both yield the 8 tuyaIcons. 1, 2 and 3 give zhiyuIcons (8), jianyueIcons (9)
     * and litiIcons (9).
     */
    public static Integer[] getIcons(int i) {
        switch (i) {
            case 0:
                break;
            case 1:
                return zhiyuIcons;
            case 2:
                return jianyueIcons;
            case 3:
                return litiIcons;
        }
        return tuyaIcons;
    }
}
