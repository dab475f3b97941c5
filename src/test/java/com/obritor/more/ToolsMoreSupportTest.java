/*
 * Opens the Tools, More and Support pages, each a fragment hosted by FragmentLoaderActivity
 * through ScreenSupport.page, then taps each item and checks the intent it started. Calculators
 * and games are checked by target class. Web pages are checked through assertWebPage, and the dial
 * and mail items by action and data. The tap helper returns the next started intent, and
 * Robolectric removes that intent from the queue when it is read, so each tap sees only its own
 * launch. The sales item is followed into a second loader page hosting the technical support
 * fragment, whose call, mail and chat items are checked in turn.
 */
package com.obritor.more;

import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obritor.R;
import com.obritor.commonui.activity.FragmentLoaderActivity;
import com.obritor.home.GameActivity;
import com.obritor.home.VisitorClientActivity;
import com.obritor.mine.AboutWebActivity;
import com.obritor.mine.MolaritycalculatorActivity;
import com.obritor.mine.MolaritycalculatorConcentrationActivity;
import com.obritor.mine.MolaritycalculatorMolActivity;
import com.obritor.mine.MolaritycalculatorVolumeActivity;
import com.obritor.more.fragment.MoreFragment;
import com.obritor.support.fragment.SupportFragment;
import com.obritor.support.fragment.SupportTechFragment;
import com.obritor.tools.fragment.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 37: the Tools, More and Support pages hosted by FragmentLoaderActivity open what each item
 * names.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsMoreSupportTest {

    /**
     * Clicks the view, runs the main looper so any posted start is processed, then pops the intent
     * it started; null means nothing was started.
     */
    static Intent tap(Activity page, int id) {
        page.findViewById(id).performClick();
        idle(0);
        return shadowOf(page).getNextStartedActivity();
    }

    static void assertWebPage(Intent intent, String url) {
        // Every web item goes through the same in-app web screen, which takes the address as its
        // "url" extra.
        assertEquals(AboutWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void eachItemOpensWhatItNames() {
        FragmentLoaderActivity tools = page(ToolsFragment.class);
        assertEquals(MolaritycalculatorActivity.class.getName(), tap(tools, R.id.itemToolQuality).getComponent().getClassName());
        assertEquals(MolaritycalculatorVolumeActivity.class.getName(), tap(tools, R.id.itemToolVolume).getComponent().getClassName());
        assertEquals(MolaritycalculatorMolActivity.class.getName(), tap(tools, R.id.itemToolMolecular).getComponent().getClassName());
        assertEquals(MolaritycalculatorConcentrationActivity.class.getName(), tap(tools, R.id.itemMolarity).getComponent().getClassName());

        FragmentLoaderActivity more = page(MoreFragment.class);
        assertEquals(GameActivity.class.getName(), tap(more, R.id.itemGames).getComponent().getClassName());
        assertWebPage(tap(more, R.id.itemNews), "http://www.company.example/news-and-promotions/");
        assertWebPage(tap(more, R.id.itemPolicy), "https://www.company.example/news/blog/privacy-policy#App");

        FragmentLoaderActivity support = page(SupportFragment.class);
        assertWebPage(tap(support, R.id.itemTech), "https://www.company.example/support/technical-faqs/");
        assertWebPage(tap(support, R.id.btnCustom), "https://www.company.example/support/service-faqs/");
        // Clicked directly instead of through tap, because open reads the started intent itself,
        // and tap would already have removed it.
        support.findViewById(R.id.itemSales).performClick();
        FragmentLoaderActivity tech = open(support, FragmentLoaderActivity.class);
        // The second loader page is told apart by the fragment it placed in fragmentLayout, not by
        // its activity class.
        assertEquals(SupportTechFragment.class, tech.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout).getClass());

        Intent dial = tap(tech, R.id.itemCall);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15550100000", dial.getDataString());
        // The mail item starts a chooser, so the send intent is unwrapped from the started
        // intent's EXTRA_INTENT before its recipients are checked.
        Intent mail = tap(tech, R.id.btnEmail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tech.findViewById(R.id.itemChat).performClick();
        VisitorClientActivity chat = open(tech, VisitorClientActivity.class);
        WebView web = chat.findViewById(R.id.webView);
        // The chat page loads its address into a WebView, and the shadow records the last URL
        // loaded rather than any real page.
        assertEquals("https://chatserver.comm100.com/chatwindow.aspx?siteId=0&planId=0", shadowOf(web).getLastLoadedUrl());
    }
}
