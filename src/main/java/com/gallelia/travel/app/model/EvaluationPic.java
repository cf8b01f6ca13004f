/*
 * Holds one picture slot with an image url, a tag and a drawable id that defaults to a camera
 * icon. getPicDatas returns a fresh list containing one default slot.
 */
package com.gallelia.travel.app.model;

import com.gallelia.travel.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationPic implements Serializable {
    public String imgUrl;
    public int tag = 0;
    public int resId = R.mipmap.validate_car_camera;


    public static List<EvaluationPic> getPicDatas() {
        List<EvaluationPic> evaluationPics = new ArrayList<>();
        evaluationPics.add(new EvaluationPic());
        return evaluationPics;
    }
}
