/*
 * Binds the news_turnover layout. bind finds nine required child views by id in a fixed order and
 * passes them, together with the root, to the private constructor. The container field is not
 * looked up; it is the root itself. If a view is missing, bind throws a NullPointerException that
 * names the first absent id, so a caller gets either a fully populated binding or an exception.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * news_turnover.xml binding类
 */
public final class NewsTurnoverBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final TextView priceAllText;

    @NonNull
    public final TextView rateBankMoneyText;

    @NonNull
    public final TextView rateShopMoneyText;

    @NonNull
    public final TextView redPackText;

    @NonNull
    public final TextView scoreText;

    /**
     * Refers to the same object as rootView, since bind assigns it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public final PercentRelativeLayout container;

    @NonNull
    public final LinearLayout getRedLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final TextView promptBorderText;

    @NonNull
    public final LinearLayout putRedLayout;

    private NewsTurnoverBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView priceAllText,
            @NonNull TextView rateBankMoneyText, @NonNull TextView rateShopMoneyText,
            @NonNull TextView redPackText, @NonNull TextView scoreText,
            @NonNull PercentRelativeLayout container, @NonNull LinearLayout getRedLayout,
            @NonNull TextView promptText, @NonNull TextView promptBorderText,
            @NonNull LinearLayout putRedLayout) {
        this.rootView = rootView;
        this.priceAllText = priceAllText;
        this.rateBankMoneyText = rateBankMoneyText;
        this.rateShopMoneyText = rateShopMoneyText;
        this.redPackText = redPackText;
        this.scoreText = scoreText;
        this.container = container;
        this.getRedLayout = getRedLayout;
        this.promptText = promptText;
        this.promptBorderText = promptBorderText;
        this.putRedLayout = putRedLayout;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The first five lookups cover PriceAll, RateBankMoney, RateShopMoney, RedPack and Score. The
     * root is then cast to form container, and the lookups for getRed, prompt, promptBorder and
     * putRed follow.
     */
    @NonNull
    public static NewsTurnoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.PriceAll;
            TextView priceAllText = ViewBindings.findChildViewById(rootView, id);
            if (priceAllText != null) {
                id = R.id.RateBankMoney;
                TextView rateBankMoneyText = ViewBindings.findChildViewById(rootView, id);
                if (rateBankMoneyText != null) {
                    id = R.id.RateShopMoney;
                    TextView rateShopMoneyText = ViewBindings.findChildViewById(rootView, id);
                    if (rateShopMoneyText != null) {
                        id = R.id.RedPack;
                        TextView redPackText = ViewBindings.findChildViewById(rootView, id);
                        if (redPackText != null) {
                            id = R.id.Score;
                            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
                            if (scoreText != null) {
                                // This cast runs only after the first five views are found; a root
                                // that is not a PercentRelativeLayout fails here with a
                                // ClassCastException.
                                PercentRelativeLayout container = (PercentRelativeLayout) rootView;

                                id = R.id.getRed;
                                LinearLayout getRedLayout = ViewBindings.findChildViewById(rootView, id);
                                if (getRedLayout != null) {
                                    id = R.id.prompt;
                                    TextView promptText = ViewBindings.findChildViewById(rootView, id);
                                    if (promptText != null) {
                                        id = R.id.promptBorder;
                                        TextView promptBorderText = ViewBindings.findChildViewById(rootView, id);
                                        if (promptBorderText != null) {
                                            id = R.id.putRed;
                                            LinearLayout putRedLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (putRedLayout != null) {
                                                // rootView is cast again for the root field, so
                                                // rootView and container receive the same reference.
                                                return new NewsTurnoverBinding((PercentRelativeLayout) rootView,
                                                        priceAllText, rateBankMoneyText, rateShopMoneyText,
                                                        redPackText, scoreText, container, getRedLayout,
                                                        promptText, promptBorderText, putRedLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if Score is missing, id is R.id.Score, and neither the container cast nor
        // the last four lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
