/*
 * Links a free-fall model to its view and sets the run settings for the simulation. The
 * constructor registers the model, then writes itself and a newly built view straight into the
 * model's fields. Because of this, the model constructor can fetch the view with getView() once
 * this constructor returns. It then sets 20 frames per second and the model's steps per display,
 * and resets. getWindowsList names the three windows, and getMainWindow names the drawing frame,
 * which the model's ODE error dialog uses as its parent. setViewLocale fills in titles, labels and
 * number formats on named view elements.
 */
package users.mmaloney.source.mem2_freefall_air_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class mem2_freefall_airSimulation extends Simulation {

	public mem2_freefall_airSimulation (mem2_freefall_air _model,String _replaceName,Frame _appFrame,URL _codebase,boolean _autoplay) {
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtil();
		// Under-EJS mode is on only when the osp_ejs property is exactly "true". If reading the
		// property throws an exception, the mode falls back to false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception ex) { setUnderEjs(false); }

		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		// The view is built with this simulation, after setModel, and is stored on the model
		// before setView attaches it.
		_model._view = new mem2_freefall_airView(this,_replaceName,_appFrame);
		setView(_model._view);
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(20);
		// The model returns 1, so each displayed frame advances the model by one step.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and leave autoplay off; they differ only in the order of the two
		// calls.
		if (_autoplay) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
		// Adds the introduction HTML page as a description tab sized 547 by 493.
		addDescriptionPage("Description","./mem2-freefall-air_Intro 1.html",547,493);
	}

	/**
	 * A new list is built on every call, so a caller can change it without affecting later calls.
	 */
	public List<String> getWindowsList () {
		List<String> list = new ArrayList<String> ();
		list.add("drawingFrame");
		list.add("plottingFrame");
		list.add("plottingFrame2");
		return list;
	}

	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale() {
		getView().getElement("drawingFrame")
			.setProperty("title","Freefall with Air Resistance")
			.setProperty("size","640,600");
		getView().getElement("SettingsPanel");
  	getView().getElement("playPauseButton")
  		.setProperty("textOn","Drop")
  		.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
  		.setProperty("textOff","Pause")
  		.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
  	getView().getElement("resetButton")
  		.setProperty("text","Reset")
  		.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("mass_label")
			.setProperty("text","   m (kg) = ");
		getView().getElement("mass")
			.setProperty("format","0.00");
		getView().getElement("area_label")
			.setProperty("text","  A (m^2) = ");
		getView().getElement("area")
			.setProperty("format","0.000");
		getView().getElement("density_label")
			.setProperty("text","  rho_air (kg/m^3) = ");
		getView().getElement("density")
			.setProperty("format","0.000");
		getView().getElement("Cd_label")
			.setProperty("text","  C_drag = ");
		getView().getElement("Cd");
		getView().getElement("plottingPanel2")
			.setProperty("title","Freefall with Air Resistance")
			.setProperty("titleY","Y Displacement (m)");
		getView().getElement("shape2D");
		getView().getElement("Fair_vector");
		getView().getElement("Fg_vector");
		getView().getElement("VariablePanel")
			.setProperty("borderTitle","variables");
		getView().getElement("time")
			.setProperty("text","time");
		// The text after the digits is a literal suffix, so a time of 3.14159 shows as "3.14 s".
		getView().getElement("time_value")
			.setProperty("format","0.00 s");
		getView().getElement("speed")
			.setProperty("text","speed");
		getView().getElement("speed_value")
			.setProperty("format","0.00 m/s");
		getView().getElement("accel")
			.setProperty("text","acceleration");
		getView().getElement("accel_value")
			.setProperty("format","0.00 m/s/s");
		getView().getElement("Fgrav")
			.setProperty("text","F-gravity");
		getView().getElement("Fgrav_value")
			.setProperty("format","0.000 N");
		getView().getElement("Fair")
			.setProperty("text","F-air");
		getView().getElement("Fair_value")
			.setProperty("format","0.000 N");
		getView().getElement("Fnet")
			.setProperty("text","F-net");
		getView().getElement("Fnet_value")
			.setProperty("format","0.000 N");
		getView().getElement("plottingFrame")
			.setProperty("title","velocity plot")
			.setProperty("size","450,250");
		getView().getElement("plottingPanel")
			.setProperty("title","Velocity vs. Time")
			.setProperty("titleX","time (sec)")
			.setProperty("titleY","Fall Velocity (m/s)");
		getView().getElement("plot");
		getView().getElement("plottingFrame2")
			.setProperty("title","position plot")
			.setProperty("size","450,250");
		getView().getElement("plottingPanel3")
			.setProperty("title","Fall Distance vs. Time")
			.setProperty("titleX","time (sec)")
			.setProperty("titleY","Fall Distance (m)");
		getView().getElement("plot3");
		// The superclass is called last, after the element properties above have been set.
		super.setViewLocale();
	}

}
