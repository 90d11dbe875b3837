package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for the badgeview library, which no registry serves: a number badge drawn over a
 * target view. Each setter returns the badge, so calls chain.
 */
public interface Badge {

    /** Shows the number over the target; 0 or less hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    /** Moves the badge in from the target's top right corner, in dp when isDpValue. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Puts the badge over the given view. */
    Badge bindTarget(View targetView);
}
