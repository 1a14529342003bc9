/*
 * Checks the data tab's seven-day turnover chart and today's customer breakdown against the seeded
 * orders. It also checks a pull to refresh after adding orders, and that tapping the chart opens
 * the turnover page with the same bars. Setup resets the server, signs in, builds the main
 * activity and waits until the total-orders text is filled. That text marks the first load as
 * done.
 */
package com.selsaria.project.fragment.data;

import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.tab;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonParser;
import com.selsaria.project.R;
import com.selsaria.project.activity.FinanceAnalysisActivity;
import com.selsaria.project.activity.MainActivity;
import com.xuexiang.templateproject.databinding.FragmentDataBinding;
import com.xuexiang.templateproject.databinding.IncludeNewsCustomerBinding;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** D1, D2: the data tab and the turnover chart page it opens. */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

    FragmentDataBinding data;

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        data = tab(main, DataFragment.class).getBinding();
        waitFor(() -> data.newsCustomer.allText.length() > 0);
    }

    /**
     * Bar values are read through reflection from the chart's data field; the first data set holds
     * one bar per day, index 0 being today and index 6 six days ago.
     */
    private static IBarDataSet bars(BarChart chart) {
        BarData barData = ReflectionHelpers.getField(chart, "data");
        return barData.getDataSets().get(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void dataTabShowsTheWeekChartAndTodaysCustomers() {
        IBarDataSet week = bars(data.lineChart);
        assertEquals(7, week.getEntryCount());
        assertEquals(85f, week.getEntryForIndex(0).getY(), 0.001);   // today
        assertEquals(81.5f, week.getEntryForIndex(6).getY(), 0.001); // six days ago: 58 + 23.5
        IncludeNewsCustomerBinding customers = data.newsCustomer;
        assertEquals("今日订单总数:3笔", text(customers.allText));
        // of today's payers 20005 has paid once in all, 20001 and 20002 several times
        assertEquals("新客户1笔", text(customers.newsText));
        assertEquals("回头客2笔", text(customers.returnText));
        assertEquals("老客户0笔", text(customers.oldText));
        // a share over 30 % is written in its bar
        assertEquals("33%", text(customers.newsCustomer));
        assertEquals("67%", text(customers.returnCustomer));

        // The prompt toggles its explanation box: the first tap shows it, the second hides it
        // again (invisible, not gone).
        customers.prompt.performClick();
        assertEquals(View.VISIBLE, customers.promptBorder.getVisibility());
        customers.prompt.performClick();
        assertEquals(View.INVISIBLE, customers.promptBorder.getVisibility());
    }

    @Test
    public void pullToRefreshCountsACustomerWithMoreThanFifteenPaymentsAsOld() {
        // Sixteen orders of 10 each are added today for a payer with no earlier orders.
        String order = "{shopId:501,user_id:20006,money:10,createTime:'" + LocalDate.now() + " 12:00:00'}";
        for (int i = 0; i < 16; i++) {
            server().store.add("orders", JsonParser.parseString(order).getAsJsonObject());
        }
        data.refresh.autoRefresh();
        // counted per payment: 20006 now has 17 in all, so today's 16 are old customers'
        waitFor(() -> "老客户16笔".equals(text(data.newsCustomer.oldText)));
        // The total is 3 seeded orders plus 16 new ones, which makes 19.
        assertEquals("今日订单总数:19笔", text(data.newsCustomer.allText));
        // 16 of 19 is about 84.2%, written as 84%.
        assertEquals("84%", text(data.newsCustomer.oldCustomer));
        // Today's bar rises from 85 by 16 × 10 to 245.
        assertEquals(245f, bars(data.lineChart).getEntryForIndex(0).getY(), 0.001);
    }

    @Test
    public void chartTapOpensTheTurnoverPageWithTheSameFigures() {
        // Tapping the chart opens the turnover page, which must draw the same bars: 85 for today
        // and 81.5 for six days ago.
        data.lineChart.performClick();
        FinanceAnalysisActivity page = openStarted(FinanceAnalysisActivity.class);
        IBarDataSet week = bars(page.findViewById(R.id.line_chart));
        assertEquals(7, week.getEntryCount());
        assertEquals(85f, week.getEntryForIndex(0).getY(), 0.001);
        assertEquals(81.5f, week.getEntryForIndex(6).getY(), 0.001);
    }
}
