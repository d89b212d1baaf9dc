/*
 * Moves puzzle images into place in two kinds of batch, each a 0.2-second move followed by a
 * completion callback. slide_render moves images already on the stage to new coordinates.
 * Filling_render first places new images at a start point, then drops them straight down and adds
 * them to the stage. Each callback records one landing in a shared static list, and the last
 * landing of a batch empties the caller's lists and starts the shifting step. The counters and
 * lists are static, so one batch of each kind should be in flight at a time.
 */
package com.evnenor.candystory;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import priviLin.DrawMatchingShiftinh;
import priviLin.GameplayConst;
import priviLin.objectanimation;

import java.util.ArrayList;

public class Sliding extends GameplayConst {
    public static objectanimation obj;
    /**
     * Batch sizes, set when a batch starts and compared with the landed-list sizes in the
     * callbacks.
     */
    public static int slideCount, fillCount;
    /**
     * Every entry is 1, and only the list size is read, so these act as landing counters.
     */
    public static ArrayList<Integer> fillsLanded = new ArrayList<Integer>(), slidesLanded = new ArrayList<Integer>();

    /**
     * image, slidex and tagety are read by the same index, so the coordinate lists must be at
     * least as long as image.
     */
    public static void slide_render(float delta, final ArrayList<Image> image, ArrayList<Float> slidex, ArrayList<Float> tagety) {
        slideCount = image.size();
        GamePlay.slide_obj = false;
        // Read once before the moves start, so each callback sees the flag as it was when the
        // batch began.
        final boolean fillingObj = GamePlay.Filling_obj;
        for (int i = 0; i < image.size(); i++) {
            final Image mg = image.get(i);
            image.get(i).addAction((new SequenceAction(Actions.moveTo(slidex.get(i), tagety.get(i), 0.2f), new RunnableAction() {
                @Override
                public void run() {
                    slidesLanded.add(1);
                    obj = new objectanimation();
                    obj.animate(mg);
                    // Each finished move adds one entry, so this holds only after the last of the
                    // slideCount images lands. An empty list queues nothing, and the shifting step never
                    // runs.
                    if (slidesLanded.size() == slideCount) {
                        slidesLanded.clear();
                        // These are the caller's own lists, so the caller gets them back empty and
                        // ready for the next batch.
                        image.clear();
                        slidex.clear();
                        tagety.clear();
                        if (!fillingObj) {
                            DrawMatchingShiftinh.CallingShiftingfilling();
                        }
                    }
                }
            })));
        }
    }

    /**
     * The loop length comes from fillx1, so image, filly1 and filly2 must be at least that long.
     * Each image starts at (fillx1, filly1) at 53 by 53 and moves to (fillx1, filly2), so x stays
     * the same and only y changes.
     */
    public static void Filling_render(float delta, final ArrayList<Image> image, final ArrayList<Float> fillx1, final ArrayList<Float> filly1, ArrayList<Float> filly2) {
        fillCount = fillx1.size();
        GamePlay.Filling_obj = false;
        for (int i = 0; i < fillx1.size(); i++) {
            final Image mg = image.get(i);
            image.get(i).setBounds(fillx1.get(i), filly1.get(i), 53, 53);
            image.get(i).addAction(((Actions.sequence(Actions.moveTo(fillx1.get(i), filly2.get(i), 0.2f), new RunnableAction() {
                @Override
                public void run() {
                    fillsLanded.add(1);
                    obj = new objectanimation();
                    obj.animate(mg);
                    // Unlike a slide batch, a finished fill batch always starts the shifting step.
                    if (fillsLanded.size() == fillCount) {
                        fillsLanded.clear();
                        fillx1.clear();
                        filly1.clear();
                        image.clear();
                        filly2.clear();
                        DrawMatchingShiftinh.CallingShiftingfilling();
                    }
                }
            }))));
            // The move is queued first, and it starts on the next stage act once the image is on
            // the stage.
            GamePlay.stage.addActor(image.get(i));
        }
    }
}
