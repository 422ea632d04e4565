/*
 * Buckets a 0 to 1 progress fraction into tens by flooring. Everything below 0.2 also maps to 10,
 * and 1.0 or more maps to 100; for example, 0.45 gives 40 and 0 gives 10.
 */
package com.qualatec.im.util;

public class ProgressBucketUtils {

    /**
     * return 10-100
     */
    public static int toProgressStep(double progress){
        int step = 10;
        if(progress < .2){
            step = 10;
        }else if(progress < .3){
            step = 20;
        }else if(progress < .4){
            step = 30;
        }else if(progress < .5){
            step = 40;
        }else if(progress < .6){
            step = 50;
        }else if(progress < .7){
            step = 60;
        }else if(progress < .8){
            step = 70;
        }else if(progress < .9){
            step = 80;
        }else if(progress < 1.0){
            step = 90;
        }else{
            step = 100;
        }
        return step;
    }
}
