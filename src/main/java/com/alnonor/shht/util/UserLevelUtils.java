/*
 * Turns a numeric level into counts of crowns, diamonds and stars, and draws them as icons in a
 * TextView, crowns first.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.VerticalImageSpan;

public class UserLevelUtils {

    private static final boolean isCarrayWhenFull = true;

    /**
     * 将level换算为皇冠、钻石、星星的数量
     *
     * @param level
     * @return [crown,diamond,star]
     */
    public static int[] getMarkersForBroker(int level) {
        // Each 1000 points is a crown and each further 200 is a diamond; the rest maps to 0 to 5
        // stars by thresholds. Example: 2345 gives 2 crowns with 345 left, then 1 diamond with 145
        // left, and 145 is over 100, so 4 stars: [2, 1, 4].
        int nCrown = level / 1000;
        level %= 1000;
        int nDiamond = level / 200;
        level %= 200;
        int nStar = level;
        if (nStar > 150) {
            nStar = 5;
        } else if (nStar > 100) {
            nStar = 4;
        } else if (nStar > 60) {
            nStar = 3;
        } else if (nStar > 30) {
            nStar = 2;
        } else if (nStar > 0) {
            nStar = 1;
        } else {
            nStar = 0;
        }
        return new int[]{nCrown, nDiamond, nStar};
    }

    public static void setStarsView(final Context context, TextView tvStars, int level) {
        tvStars.setTextSize(12);
        int stars[] = getMarkersForBroker(level);
        int nCrown = stars[0];
        int nDiamond = stars[1];
        int nStar = stars[2];

        StringBuilder sb = new StringBuilder();
        // Adds one "* " pair per marker, and an icon later covers the star character at each even
        // index. [2, 1, 4] gives 14 characters: crowns at 0 and 2, the diamond at 4, stars at 6,
        // 8, 10 and 12. A level of 0 leaves the text empty.
        for (int i = 0; i < nStar + nDiamond + nCrown; ++i) {
            sb.append("* ");
        }
        SpannableString spannableString = new SpannableString(sb);

        for (int i = 0; i < nCrown * 2; i += 2) {
            ImageSpan span = new VerticalImageSpan(context, R.drawable.ico_level_crown);
            // Each span covers one character, so the space after it keeps a gap between icons.
            spannableString.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        for (int i = nCrown * 2; i < (nCrown + nDiamond) * 2; i += 2) {
            ImageSpan span = new VerticalImageSpan(context, R.drawable.ico_level_diamond);
            spannableString.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        for (int i = (nCrown + nDiamond) * 2; i < (nCrown + nDiamond + nStar) * 2; i += 2) {
            ImageSpan span = new VerticalImageSpan(context, R.drawable.ico_level_star);
            spannableString.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tvStars.setText(spannableString);
    }
}
