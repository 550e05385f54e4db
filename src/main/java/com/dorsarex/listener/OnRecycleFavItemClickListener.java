package com.dorsarex.listener;

import com.dorsarex.mobilewear.model.ModelFavouriteWear;

/**
 * Hears a tap on a favourite in the watch's favourite list.
 */
public interface OnRecycleFavItemClickListener {
    void OnClickListener(ModelFavouriteWear model);
}
