/*
 * Holds the animated start, end and offset of a trim path, each registered with the layer and
 * listened to by this object. When any of the three changes, it forwards onValueChanged to every
 * listener added through addUpdateListener, such as a MergePathsContent that merges this trim. It
 * keeps no path of its own and ignores sibling contents.
 */
package app.shape.content;

import java.util.ArrayList;
import java.util.List;

import layer.BaseLayer;
import model.ShapeTrimPath;
import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener
{
    /**
     * Copied from the model; MergePathsContent takes only trim paths whose type is 1.
     */
    public final int type;
    /**
     * Listeners are notified in the order they were added, and a listener added twice is notified
     * twice.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> contents = new ArrayList<> ();
    public final boolean                      hidden;
    public final FloatKeyframeAnimation       start;
    public final FloatKeyframeAnimation       end;
    public final FloatKeyframeAnimation       offset;
    
    public TrimPathContent (BaseLayer layer, ShapeTrimPath trimPath)
      { hidden = trimPath.hidden;
        type = trimPath.type;
        start = (FloatKeyframeAnimation)trimPath.start.createAnimation ();
        end = (FloatKeyframeAnimation)trimPath.end.createAnimation ();
        offset = (FloatKeyframeAnimation)trimPath.offset.createAnimation ();
        
        layer.addAnimation (start);
        layer.addAnimation (end);
        layer.addAnimation (offset);
        start.addUpdateListener (this);
        end.addUpdateListener (this);
        offset.addUpdateListener (this);
      }
    
    @Override
    public void onValueChanged ()
      { for (int i = 0; i < contents.size (); i++)
            contents.get (i).onValueChanged ();
      }
    
    @Override
    public void setContents (List<Content> contentsBefore, List<Content> contentsAfter)
      {
      }
    
    public void addUpdateListener (BaseKeyframeAnimation.AnimationListener listener)
      { contents.add (listener);
      }
}
