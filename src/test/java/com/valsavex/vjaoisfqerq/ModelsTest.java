/*
 * Checks small model and adapter rules without screens: VideoModel's JSON list reading and its
 * missing-asset case, Log1Model's day difference, and CheckTypeAdapter's selection guard.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valsavex.vjaoisfqerq.adapter.CheckTypeAdapter;
import com.valsavex.vjaoisfqerq.entity.CheckTypeModel;
import com.valsavex.vjaoisfqerq.entity.Log1Model;
import com.valsavex.vjaoisfqerq.entity.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void videoModelReadsAJsonListAndGivesAnEmptyListForAMissingAsset() {
        List<VideoModel> videos = VideoModel.arrayJson("[{\"title\":\"手冲\",\"url\":\"v.mp4\",\"duration\":\"3:00\"}]");
        assertEquals("手冲", videos.get(0).title);
        assertEquals("v.mp4", videos.get(0).url);
        assertTrue(VideoModel.getVideo(RuntimeEnvironment.getApplication(), "no-such.json").isEmpty());
    }

    @Test
    public void daysUntilCountsWholeDaysEitherWayAndZeroWithoutADate() {
        Log1Model first = new Log1Model();
        Log1Model later = new Log1Model();
        first.setDate(new Date(0));
        // The second date is 36 hours after the first, so 1.5 days count as 1 and the reverse as
        // -1: partial days are dropped toward zero.
        later.setDate(new Date(36 * 60 * 60 * 1000L));
        assertEquals(1, first.getDaysUntil(later));
        assertEquals(-1, later.getDaysUntil(first));
        assertEquals(0, first.getDaysUntil(new Log1Model()));
    }

    @Test
    public void setCheckedPositionMovesOnlyToAnotherPositionInTheList() {
        CheckTypeAdapter types = new CheckTypeAdapter(CheckTypeModel.getDrinkTypes());
        // Position 0 is selected when the adapter is built, so choosing it again reports no
        // change; 3 is one past the last of the three drink types.
        assertFalse("already selected", types.setCheckedPosition(0));
        assertFalse("past the last item", types.setCheckedPosition(3));
        // Position 2 is in range and different, so the selection moves.
        assertTrue(types.setCheckedPosition(2));
    }
}
