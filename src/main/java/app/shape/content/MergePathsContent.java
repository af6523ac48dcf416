/*
 * Produces the path for a merge-paths shape by running the current value of a path keyframe
 * animation through a PathOperations instance. That instance holds trim paths gathered from
 * earlier contents. The result is cached in path and rebuilt only after onValueChanged clears
 * pathValid, which happens when the path animation or any registered trim path reports a change.
 * Trim paths reach the merger only through setContents.
 */
package app.shape.content;

import android.graphics.Path;

import paths.PathOperations;

import java.util.ArrayList;
import java.util.List;

import core.CompositionDrawable;
import layer.BaseLayer;
import model.ShapePathData;
import keyframe.BaseKeyframeAnimation;
import keyframe.PathKeyframeAnimation;

public final class MergePathsContent implements PathContent, BaseKeyframeAnimation.AnimationListener
{
    public final PathKeyframeAnimation pathAnimation;
    public final Path                  path       = new Path ();
    public final boolean               bypass;
    /**
     * The cache flag for path: cleared by every change, and set once getPath has rebuilt the path.
     */
    public       boolean               pathValid;
    public final CompositionDrawable   drawable;
    public final PathOperations        pathMerger = new PathOperations (2);

    public MergePathsContent (CompositionDrawable compositionDrawable,
                              BaseLayer baseLayer,
                              ShapePathData mergePaths)
        { bypass = mergePaths.hidden;
          drawable = compositionDrawable;
          pathAnimation = mergePaths.path.createAnimation ();
          baseLayer.addAnimation (pathAnimation);
          // Because this object listens to the animation, each value change clears the cache
          // through onValueChanged.
          pathAnimation.addUpdateListener (this);
        }

    @Override
    public void setContents (List<Content> contentsBefore, List<Content> contentsAfter)
      { List<ShapeModifier> pathContents = null;
        for (int i = 0; i < contentsBefore.size (); i ++)
          { Content content = contentsBefore.get (i);
            // A trim path of type 1 goes to the merger and notifies this object on change, and the
            // continue keeps it out of the modifier list. Trim paths of other types are dropped,
            // because TrimPathContent is not a ShapeModifier.
            if (content instanceof TrimPathContent)
              { TrimPathContent trimPath = (TrimPathContent)content;
                if (trimPath.type == 1)
                  { pathMerger.addTrimPath (trimPath);
                    trimPath.addUpdateListener (this);
                    continue;
                  }
              }
            if (content instanceof ShapeModifier)
              { if (pathContents == null) pathContents = new ArrayList<> ();
                pathContents.add ((ShapeModifier)content);
              }
          }
        // Replaces any modifiers set by an earlier call rather than adding to them.
        pathAnimation.shapeModifiers = pathContents;
      }

    @Override
    public void onValueChanged ()
      { pathValid = false;
        // invalidateSelf asks the drawable to redraw, and the next getPath rebuilds the path from
        // current values.
        drawable.invalidateSelf ();
      }

    @Override
    public Path getPath ()
      { if (pathValid) return path;
        path.reset ();
        // A hidden merge yields an empty path, which is cached like a normal result.
        if (bypass)
          { pathValid = true;
            return path;
          }
        Path pathValue = (Path)pathAnimation.getValue ();
        // A null value returns the empty path without setting pathValid, so the next call tries
        // again.
        if (pathValue == null) return path;
        path.set (pathValue);
        // path.set copies the animation's Path, so the even-odd fill and the merge change only
        // this copy.
        path.setFillType (Path.FillType.EVEN_ODD);
        pathMerger.apply (path);
        pathValid = true;
        return path;
      }
}
