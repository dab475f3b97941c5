/*
 * Translates UI text at runtime from a key-to-text map held in static state. The map is installed
 * by loadLanguage, either from the two per-language maps cached in NetSession or from a bundled
 * asset list that loadLanguageForMode splits and caches. getLanguageVal either looks up a whole
 * string as a key or fills each {key} placeholder, and _string and _array run resource text
 * through it. updateLanguage walks an inflated view tree and replaces the text and hints of
 * TextViews. For each layout id it remembers the original keys, so a later call can translate the
 * same views again after the map changes.
 */
package com.obritor.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obritor.common.CommonApp;
import com.obritor.common.event.LanguageChangeEvent;
import com.obritor.common.model.LanguageMode;
import com.obritor.common.quest.Config;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LangeUtils {
    /**
     * Asset read when NetSession has no cached language maps; its content is parsed as a JSON list
     * of LanguageMode.
     */
    private static final String ASSETS_LANGUAGE = "language_set.txt";
    /**
     * Active translations, mark to title; loadLanguage replaces the whole map and never merges,
     * and addLanguageLable writes into whatever map is installed at that moment.
     */
    private static Map<String, String> _languageSet = new HashMap<>();
    /**
     * Per layout id, the views translated from that layout with their original keys; entries live
     * until releseViewCache, so those views stay referenced until then.
     */
    private static SparseArray<Map<View, TextEntity>> viewIdCache = new SparseArray<>();
    /**
     * Matches a brace placeholder whose body is letters, digits, underscore, dot or hyphen, e.g.
     * {user.name} inside "Hi {user.name}".
     */
    private static Pattern compile = Pattern.compile("\\{{1}([a-zA-Z0-9_\\.-])*\\}{1}");

    /**
     * 是否是中文环境设置
     *
     * @return
     */
    public static boolean isZhSetting() {
        String language = getLanguageEnv();

        // Only the two mapped Chinese regions count; a zh locale with any other country leaves
        // plain "zh" and gives false.
        return language != null
                && (language.trim().equals("zh-CN") || language.trim().equals("zh-TW"));
    }

    /**
     * 获取当前手机系统语言 & 地区
     *
     * @return
     */
    private static String getLanguageEnv() {
        String language = null;
        String country = null;

        // Country is lowercased before comparing, so Locale zh_CN gives "zh-CN", pt_BR gives
        // "pt-BR" and en_US just "en"; only zh and pt get a region suffix.
        Locale l = Locale.getDefault();
        language = l.getLanguage();
        country = l.getCountry().toLowerCase();

        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                language = "zh-CN";
            } else if ("tw".equals(country)) {
                language = "zh-TW";
            }
        } else if ("pt".equals(language)) {
            if ("br".equals(country)) {
                language = "pt-BR";
            } else if ("pt".equals(country)) {
                language = "pt-PT";
            }
        }

        return language;
    }

    public static void loadLanguage(Map<String, String> languageSet) {
        // A null map installs an empty one, so lookups return null instead of failing.
        _languageSet = languageSet == null ? new HashMap<String, String>() : languageSet;
    }

    public static void loadDefLanguage(Context context) {
        NetSession netSession = NetSession.instance(context);
        // Both cached maps must be present; the active one is picked by the login language id,
        // e.g. id "2" reads key "language2".
        if (netSession.hasValue("language1")
                && netSession.hasValue("language2")) {
            String languageId = Config.getLoginInfo().getLanguageId();

            HashMap<String, String> languageSet = netSession.getBean("language" + languageId, new TypeToken<HashMap<String, String>>() {
            });
            loadLanguage(languageSet);
            return;
        }
        // Without the cache, the bundled asset list is parsed and handed on, which also fills the
        // cache for the next start.
        String loadStringForAssess = Utils.getStringForAssess(context, ASSETS_LANGUAGE);
        List<LanguageMode> languageKeys = JsonDeal.json2Object(loadStringForAssess, new TypeToken<List<LanguageMode>>() {
        });
        loadLanguageForMode(netSession, languageKeys);
    }

    public static void loadLanguageForMode(NetSession netSession, List<LanguageMode> languageKeys) {
        HashMap<String, String> language1 = new HashMap<>();
        HashMap<String, String> language2 = new HashMap<>();
        // A null list changes nothing: the active map stays and nothing is cached.
        if (languageKeys != null) {
            for (LanguageMode languageMode : languageKeys) {
                if (languageMode == null) {
                    continue;
                }
                // Entries with language_id "1" go to the first map and every other id, null
                // included, to the second; a repeated mark keeps the last title.
                if ("1".equals(languageMode.language_id)) {
                    language1.put(languageMode.mark, languageMode.title);
                } else {
                    language2.put(languageMode.mark, languageMode.title);
                }
            }

            // Activation follows the same split: id "1" selects the first map, any other id the
            // second.
            if ("1".equals(Config.getLoginInfo().getLanguageId())) {
                loadLanguage(language1);
            } else {
                loadLanguage(language2);
            }
            //缓存语言列表到本地
            netSession.put("language1", language1);
            netSession.put("language2", language2);
        }
    }

    /**
     * 得到String资源
     *
     * @param strRes
     * @param defVal
     * @return
     */
    public static String _string(@StringRes int strRes, String defVal) {
        String result = defVal;
        try {
            // The resource text itself is the lookup key; when it has no translation the resource
            // text is returned unchanged, and defVal is used only when the id is not found.
            result = CommonApp.getInstance().getResources().getString(strRes);
            result = getLanguageVal(result, result);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String _string(@StringRes int strRes) {
        return _string(strRes, "");
    }

    public static String[] _array(@ArrayRes int arrayId) {
        String[] stringArray = CommonApp.getInstance().getResources().getStringArray(arrayId);
        for (int i = 0; i < stringArray.length; i++) {
            // Each element is translated in place, keeping the resource text where no translation
            // exists.
            stringArray[i] = getLanguageVal(stringArray[i], stringArray[i]);
        }
        return stringArray;
    }


    /**
     * 获取指定key 对应的翻译文字
     *
     * @param key
     * @param defVal
     * @return
     */
    public static String getLanguageVal(String key, String defVal) {
        String languageVal = getLanguageVal(key);
        return languageVal != null ? languageVal : defVal;
    }

    public static String getLanguageVal(String key) {
        String exist = null;
        // A string with placeholders is treated as a template in which each {key} is replaced by
        // its translation, and one missing key makes the whole result null; a string without
        // placeholders is looked up whole.
        if (compile.matcher(key).find()){
            String keyB = key;
            Matcher matcher = compile.matcher(keyB);
            while (matcher.find()) {
                String oldKey = matcher.group();
                String newKey = oldKey.replaceAll("\\{", "").replaceAll("\\}", "");
                String val = _languageSet.get(newKey);
                if (val != null) {
                    // replace swaps every occurrence of the same placeholder at once, e.g.
                    // "{a}-{a}" with a→"x" becomes "x-x" in one step.
                    keyB = keyB.replace(oldKey, val);
                } else {
                    return null;
                }
                // The matcher is rebuilt on the changed string, so scanning restarts from the
                // beginning and placeholders brought in by a value are resolved too.
                matcher = compile.matcher(keyB);
            }
            exist = keyB;
        } else {
            exist = _languageSet.get(key);
        }

        return exist;
    }

    public static void addLanguageLable(String key, String value) {
        _languageSet.put(key, value);
    }


    public static void updateLanguage(final View contentView, final int contentViewResId) {
        updateLanguage(contentView, contentViewResId, true);
    }

    /**
     * 多语言转换，usecache:是否使用缓存
     * 转换过的布局将会被缓存，多布局缓存将导致内存上涨，需考虑及时释放缓存
     *
     * @param contentView
     * @param contentViewResId
     */
    public static void updateLanguage(final View contentView, final int contentViewResId, boolean usecache) {
        // Only ViewGroups are walked; a root that is a single TextView is left as it is.
        if (contentView instanceof ViewGroup) {
            if (!usecache) {
                updateLanguageIml((ViewGroup) contentView, null);
            } else {
                // With caching, the walk is posted to the view's queue, so it runs after the
                // current work rather than inside this call.
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<View, TextEntity> viewCache = viewIdCache.get(contentViewResId);
                        if (viewCache == null) {
                            viewCache = new HashMap<>();
                            updateLanguageIml((ViewGroup) contentView, viewCache);
                            // An empty result is not stored, so a layout without translatable
                            // views is walked again on every call.
                            if (viewCache.size() != 0) {
                                viewIdCache.put(contentViewResId, viewCache);
                            }
                        } else {
                            // A known layout id reuses the recorded views and their original keys
                            // instead of walking the tree.
                            updateLanguageForCacheIml(viewCache);
                        }
                    }
                }, 0);
            }
        }
    }

    /**
     * 文字缓存转换
     *
     * @param viewCache
     * @return
     */
    private static boolean updateLanguageForCacheIml(Map<View, TextEntity> viewCache) {
        Iterator<View> iterator = viewCache.keySet().iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                TextEntity textEntity = viewCache.get(view);
                // The stored original keys are used because the view now shows translated text,
                // which is itself no key.
                boolean result = setTextVal(textView, textEntity.txtVal);
                result |= setTextHint(textView, textEntity.txtHint);
                if (!result) {
                    // No translation here: this view keeps its text, the other views still change.
                    continue;
                }
            } else if (view instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) view;
                Adapter adapter = adapterView.getAdapter();
                if (adapter == null) {
                    continue;
                }
                // Only BaseAdapter lists are refreshed; notifying them rebinds the rows so that
                // adapter code can translate them again.
                if (adapterView.getAdapter() instanceof BaseAdapter) {
                    BaseAdapter baseAdapter = (BaseAdapter) adapter;
                    baseAdapter.notifyDataSetChanged();
                }
            } else if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (view instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) view;
                viewPager.getAdapter();
            }
        }
        return true;
    }

    public static void releseViewCache(int contentViewResId) {
        // Drops the recorded views for a layout; the next updateLanguage for that id walks the
        // tree again.
        viewIdCache.remove(contentViewResId);
    }

    /**
     * 多语言递归转换
     *
     * @param contentView
     * @param viewCache   view缓存
     */
    private static void updateLanguageIml(ViewGroup contentView, Map<View, TextEntity> viewCache) {
        int len = contentView.getChildCount();
        for (int i = 0; i < len; i++) {
            View childAt = contentView.getChildAt(i);
            // These containers are tested before the ViewGroup branch because they are ViewGroups
            // too; their children belong to the adapter, so only the container is recorded, with
            // no TextEntity.
            if (childAt instanceof AdapterView
                    || childAt instanceof RecyclerView
                    || childAt instanceof ViewPager) {

                if (viewCache != null) {
                    viewCache.put(childAt, null);
                }
            } else if (childAt instanceof ViewGroup) {
                updateLanguageIml((ViewGroup) childAt, viewCache);
            } else if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // String.valueOf turns a missing text or hint into "null", which is then stored as
                // the key.
                String txtKey = String.valueOf(textView.getText());
                String hintKey = String.valueOf(textView.getHint());
                boolean result = setTextVal(textView, txtKey);
                result |= setTextHint(textView, hintKey);
                // A TextView is recorded only if its text or hint was set; any view with a hint
                // always counts, because setTextHint then returns true.
                if (result && viewCache != null) {
                    viewCache.put(textView, new TextEntity(txtKey, hintKey));
                }
            }

        }
    }

    public static void postLanguageChange() {
        // Subscribers to LanguageChangeEvent decide what to refresh; nothing here translates views
        // again.
        EventBus.getDefault().post(LanguageChangeEvent.getInstance());
    }

    private static boolean setTextVal(TextView textView, String languageKey) {
        // The given key is tried first, then the current text; in a first pass both are the same,
        // while in a cached pass the key is the original and the text is the earlier translation.
        // An empty or missing translation leaves the text unchanged and returns false.
        String languageVal = getLanguageVal(languageKey, null);

        String textKey = String.valueOf(textView.getText());
        if (languageVal == null) {
            languageVal = getLanguageVal(textKey, null);
        }

        if (!TextUtils.isEmpty(languageVal)) {
            textView.setText(languageVal);
            return true;
        }
        return false;
    }

    private static boolean setTextHint(TextView textView, String languageKey) {
        if (textView.getHint() != null) {
            // An untranslated key falls back to itself, so the hint is reset to the key and true
            // is returned for any non-null hint; e.g. "{login.hint}" with no entry stays
            // "{login.hint}".
            String languageVal = getLanguageVal(languageKey, languageKey);

            String textKey = String.valueOf(textView.getHint());
            if (languageVal == null) {
                languageVal = getLanguageVal(textKey, textKey);
            }

            if (languageVal != null) {
                textView.setHint(languageVal);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Original text and hint keys of a translated TextView, kept so that later passes translate
     * from the keys rather than from already translated text.
     */
    static class TextEntity {
        public String txtVal;
        public String txtHint;

        public TextEntity(String txtVal, String txtHint) {
            this.txtVal = txtVal;
            this.txtHint = txtHint;
        }

        @Override
        public String toString() {
            return "TextEntity{" +
                    "txtVal='" + txtVal + '\'' +
                    ", txtHint='" + txtHint + '\'' +
                    '}';
        }
    }

}
