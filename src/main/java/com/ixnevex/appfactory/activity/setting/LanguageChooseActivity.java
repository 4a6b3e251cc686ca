/*
 * Lists the languages held in a Language map, marks the row whose label equals the current
 * language, and on a tap either closes the screen or saves the pick and restarts the app. onCreate
 * fills the list through setContentData, and the inner adapter reads the shared language field to
 * label and mark each row. onItemClick stores the choice through AppConfig and applies it with
 * ContextWrapperX, then restart schedules the splash screen and ends the process. finish empties
 * the shared map.
 */
package com.ixnevex.appfactory.activity.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevex.appfactory.R;
import com.ixnevex.appfactory.activity.home.SplashFragmentAcvity;
import com.ixnevex.appfactory.cache.AppConfig;
import com.ixnevex.assembly.util.ContextWrapperX;
import com.ixnevex.assembly.util.Utility;
import com.ixnevex.assembly.views.ImageButtonX;
import com.ixnevex.model.activity.BaseBackActivity4NoDetail;
import com.ixnevex.model.adaptor.BaseAdaptor;
import com.ixnevex.model.interfaces.InterfaceLayout;
import com.ixnevex.reslib.model.Language;

import java.util.Arrays;
import java.util.List;

public class LanguageChooseActivity extends BaseBackActivity4NoDetail implements AdapterView.OnItemClickListener{

    protected ListView languageList;

    Language language;

    List<String> languageListArray;

    protected LanguageListAdapter languageListAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_languagechoose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_language_choose);
        setContentData();
    }

    /**
     * Each list item is a map key, while the map value is the text shown for that row. Rows follow
     * the iteration order of the map's key set.
     */
    protected void setContentData(){
        languageList = (ListView) Utility.findViewById(mRootView, R.id.languageList);
        languageList.setOnItemClickListener(this);
        language = new Language(this);
        // The array is sized to the key count so toArray fills it in place. Arrays.asList then
        // wraps that array as a fixed-size list.
        String[] array = new String[language.getLanguageMap().keySet().size()];
        languageListArray = Arrays.asList(language.getLanguageMap().keySet().toArray(array));
        languageListAdapter = new LanguageListAdapter(this);
        languageListAdapter.setListContentData(languageListArray);
        languageList.setAdapter(languageListAdapter);
    }

    @Override
    public void changedTheme(int main_bgcolor, int statusbar_bgcolor) throws Exception {

    }

    public class LanguageListAdapter extends BaseAdaptor<String> implements InterfaceLayout {

        public LanguageListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row text is the map value for this key, so the current-language test below
            // compares values, not keys.
            String value = language.getLanguageMap().get(getItem(position));
            // A recycled row is reused as is; a new row is inflated only when none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(getLayoutResID(), null);
            }
            TextView languageName = (TextView) Utility.findViewById(convertView, R.id.languageName);
            ImageButtonX languageChoose = (ImageButtonX) Utility.findViewById(convertView, R.id.languageChoose);
            String currentLanguage = language.getCurrentLanguage();
            // Both the normal and the pressed image get the same drawable, so the mark does not
            // change on press. updateEffDrawable applies the new images.
            if (currentLanguage.equals(value)) {
                languageName.setTextColor(0xffea413c);
                languageChoose.normalImg = languageChoose.pressImg = ContextCompat.getDrawable(mContext,R.drawable.fontsize_itemchoose);
                languageChoose.updateEffDrawable();
            } else {
                languageName.setTextColor(0xff333333);
                languageChoose.normalImg = languageChoose.pressImg = ContextCompat.getDrawable(mContext,R.drawable.fontsize_itemunchoose);
                languageChoose.updateEffDrawable();
            }
            languageName.setText(value);
            return convertView;
        }

        @Override
        public int getLayoutResID() {
            return R.layout.aappfactory_language_item;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String choose = languageListAdapter.getItem(position);
        // Both sides are lowercased before comparing, so a key "zh_CN" matches a system locale
        // "zh_cn". A match closes the screen without saving anything.
        String currentSys = ContextWrapperX.getSystemLocale(getResources().getConfiguration()).toString().toLowerCase();
        if (choose.toLowerCase().equals(currentSys)){
            finish();
        }else {
            // Keys are expected in language_country form. For example, "en_us" gives "en" and "us"
            // and is saved as "en_US".
            String[] app_language = choose.split("_");
            String language = app_language[0];
            String country = app_language[1];
            AppConfig appConfig = new AppConfig(this);
            appConfig.setAppLanguage(language+"_"+country.toUpperCase());
            //刷新国际化语言
            ContextWrapperX.changeLanguage(getApplicationContext(),language,country);
            restart();
        }
    }

    public void restart(){
        Intent intent = new Intent(this, SplashFragmentAcvity.class);
        // With a fixed request code and FLAG_CANCEL_CURRENT, a new call replaces any restart
        // intent that is still pending.
        int mPendingIntentId = 10010;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm is set before the process is killed. About 2000 ms later it starts the splash
        // activity in a fresh process that picks up the saved language.
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, mPendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void finish() {
        // The map is cleared on every close, including the early finish in onItemClick.
        language.getLanguageMap().clear();
        super.finish();
    }
}
