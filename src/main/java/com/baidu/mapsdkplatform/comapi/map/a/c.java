/*
 * Attaches one trace overlay object to a map surface view or texture view, builds trace drawing
 * data from a TraceOverlay's points, color, width and animation time, and passes engine messages
 * on to a TraceAnimationListener. The constructor stores the view and records its kind in c_3,
 * which later decides which view the overlay is removed from. a() must run before a(TraceOptions),
 * since it creates the listener object that each returned TraceOverlay receives and registers the
 * handler for message ids 65302 and 65303. c() undoes that registration, detaches the overlay and
 * drops the listener.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ae;
import com.baidu.platform.comapi.map.an;
import com.baidu.platform.comapi.map.ap;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {
	/**
	 * 1 means the overlay sits on the surface view g and 2 on the texture view h; both removal
	 * paths branch on this value.
	 */
	private int c_3 = 1;
	private a e = new a();
	private b f;
	com.baidu.mapsdkplatform.comapi.map.a.a a;
	com.baidu.mapsdkplatform.comapi.map.c b;
	private TraceAnimationListener d;
	private MapTextureView h;
	private MapSurfaceView g;

    // 65302 reports animation progress or completion, 65303 the current trace position.
    private class a extends h {

        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message message) {
            if (message.what == 65302) {
                // An arg2 of 1 marks the end of the animation; any other value carries progress in
                // arg1.
                if (message.arg2 == 1) {
                    if (d != null) {
                        d.onTraceAnimationFinish();
                    }
                } else {
                    // Progress outside 1..1000 is dropped, and the rest is scaled to a percentage
                    // by integer division, e.g. arg1 = 555 reports 55.
                    if (message.arg1 > 0 && message.arg1 <= 1000
                            && d != null) {
                        d
                                .onTraceAnimationUpdate(message.arg1 / 10);
                    }
                }
            } else if (message.what == 65303
                    && d != null) {
                // arg2 goes in as the first coordinate and arg1 as the second, and the point is
                // converted with CoordUtil.mc2ll before it reaches the listener.
                GeoPoint mPoint = new GeoPoint(message.arg2, message.arg1);
                LatLng mPosition = CoordUtil.mc2ll(mPoint);
                d.onTraceUpdatePosition(mPosition);
            }
        }
    }
	
	 public c(MapSurfaceView surfaceView) {
	        // With a null view nothing is set up: a, g and b stay null, and the methods that check
	        // a return early.
	        if (surfaceView != null) {
	            a = new com.baidu.mapsdkplatform.comapi.map.a.a();
	            this.g = surfaceView;
	            b = surfaceView.getBaseMap();
	            surfaceView.addOverlay(a);
	            a.SetOverlayShow(true);
	            c_3 = 1;
	        }
	    }

	    public void a(
	            TraceAnimationListener animationListener) {
	        this.d = animationListener;
	    }

	    public c(MapTextureView textureView) {
	        if (textureView != null) {
	            a = new com.baidu.mapsdkplatform.comapi.map.a.a();
	            this.h = textureView;
	            b = textureView.getBaseMap();
	            textureView.addOverlay(a);
	            a.SetOverlayShow(true);
	            c_3 = 2;
	        }
	    }

	    public void a() {
	        // f must exist before a(TraceOptions) runs, because that method copies it into each
	        // overlay's mListener.
	        f = new d(this);
	        MessageProxy.registerMessageHandler(65302, e);
	        MessageProxy.registerMessageHandler(65303, e);
	    }

	    /**
	     * Returns the overlay from the options at once and hands the drawing work, with this
	     * controller, to a task run through i.a().execute; null options give null.
	     */
	    public TraceOverlay a(TraceOptions traceOptions) {
	        if (traceOptions == null) {
	            return null;
	        }
	        TraceOverlay traceOverlay = traceOptions.getOverlay();
	        traceOverlay.mListener = f;
	        i.a().execute(new e(this, traceOverlay));
	        return traceOverlay;
	    }

	    final void c(TraceOverlay traceOverlay) {
	        if (a == null || traceOverlay == null) {
	            return;
	        }
	        boolean ifAnimation = false;
	        // A non-zero animation time turns animation on, e.g. 0 draws without animation and
	        // 2000 animates.
	        if (traceOverlay.getAnimationTime() != 0) {
	            ifAnimation = true;
	        }
	        a.a(ifAnimation, traceOverlay.getAnimationTime());
	        // The drawing data combines fixed base values, the points converted by d(), and a
	        // style with the overlay's color and width; its c flag repeats the animation choice
	        // before it is passed to a.
	        ae overlayData = new ae(
	                new an().a(-15794282).b(14));
	        overlayData.a(d(traceOverlay));
	        overlayData.a(new ap()
	                .d(1032).a(traceOverlay.getColor())
	                .b(traceOverlay.getWidth()));
	        overlayData.c = ifAnimation;
	        a.a(overlayData);
	    }

	    final void b(TraceOverlay traceOverlay) {
	        if (traceOverlay == null || a == null) {
	            return;
	        }
	        // Clearing happens on the calling thread, before the task built from this overlay is
	        // queued.
	        a.clear();
	        i.a().execute(new f(this, traceOverlay));
	    }

	    private boolean a(TraceOverlay traceOverlay) {
	        if (traceOverlay == null || a == null) {
	            return false;
	        }
	        boolean result = false;
	        // Only the view chosen at construction is asked to remove the overlay; the result is
	        // that view's removeOverlay flag, or false when no view is set.
	        if (c_3 == 1) {
	            if (g != null) {
	                result = g.removeOverlay(a);
	            }
	        } else if (c_3 == 2) {
	            if (h != null) {
	                result = h.removeOverlay(a);
	            }
	        }
	        return result;
	    }

	    /**
	     * Gives other classes access to the private removal method a(TraceOverlay).
	     */
	    static boolean access$7900(c controller, TraceOverlay traceOverlay) {
	        return controller.a(traceOverlay);
	    }

	    public void b() {
	        if (a != null) {
	            a.clear();
	        }
	    }

	    /**
	     * Converts each LatLng with CoordUtil.ll2mc in input order; a null point list yields null
	     * and an empty one an empty list.
	     */
	    private List<GeoPoint> d(TraceOverlay traceOverlay) {
	        if (traceOverlay == null || traceOverlay.getPoints() == null) {
	            return null;
	        }
	        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
	        List<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
	        for (LatLng latLng : traceOverlay.getPoints()) {
	            geoPoints.add(CoordUtil.ll2mc(latLng));
	            boundsBuilder.include(latLng);
	        }
	        return geoPoints;
	    }

	    final GeoPoint e(TraceOverlay traceOverlay) {
	        if (traceOverlay == null || traceOverlay.getPoints() == null) {
	            return null;
	        }
	        // Callers must supply at least one point, since get(0) on an empty list throws
	        // IndexOutOfBoundsException.
	        return CoordUtil.ll2mc(traceOverlay.getPoints().get(0));
	    }

	    public void c() {
	        // Unregistering uses the same handler instance e that a() registered.
	        MessageProxy.unRegisterMessageHandler(65302, e);
	        MessageProxy.unRegisterMessageHandler(65303, e);
	        if (c_3 == 1) {
	            if (g != null) {
	                g.removeOverlay(a);
	            }
	        } else if (c_3 == 2) {
	            if (h != null) {
	                h.removeOverlay(a);
	            }
	        }
	        // Clearing the listener means later handler messages reach no callback.
	        if (d != null) {
	            d = null;
	        }
	    }
}
