package com.valsavex.vjaoisfqerq.entity;

import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.App;
import com.valsavex.vjaoisfqerq.ad.AdConfig;

/**
 * The channel id of this build's store channel, as the app config gave it.
 */
public class ChannelIdConfig {

    public static String getValue() {
        return AdConfig.getChannel(App.getInstance().getString(R.string.channel));
    }
}
