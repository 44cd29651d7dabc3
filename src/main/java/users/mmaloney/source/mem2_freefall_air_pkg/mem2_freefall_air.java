package users.mmaloney.source.mem2_freefall_air_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Model of a body dropped with quadratic air drag. The state is y, v and t with y measured upward,
 * and the forces are recomputed after every step.
 */
public class mem2_freefall_air extends org.colos.ejs.library.Model {
	public mem2_freefall_airSimulation     _simulation = null;
	public mem2_freefall_airView     _view = null;
	public mem2_freefall_air _model = this;

	public static String _getEjsModel () { return "/users/sampleuser/source/mem2-freefall-air.ejs"; }
	public static String _getModelDirectory () { return "users/sampleuser/source/"; }
	public static Dimension _getEjsAppletDimension () { return new Dimension (640,623); }

	/**
	 * Get the resources of the model
	 * @return A set with the paths of the resources (relative to __getModelDirectory())
	 */
	public static Set<String> _getEjsResources () {
		final Set<String> resources = new HashSet<String> ();

		return resources;
	}

	/**
	 * Common initialization for all different kinds of instances (application, applet, part of...)
	 * @return true if everything went ok
	 */
	static public boolean _common_initialization (String[] __args) {
		// Look and feel
		String lookAndFeel = null;
		boolean decorate = true;
		if (__args!=null) {
			for (int i=0; i<__args.length; i++) {
				// The look-and-feel name is the argument right after the flag; the pre-increment
				// consumes it so the loop does not read it as a flag.
				if (__args[i].equals("-_lookAndFeel")) lookAndFeel = __args[++i];
				else if (__args[i].equals("-_decorateWindows")) decorate = true;
				else if (__args[i].equals("-_doNotDecorateWindows")) decorate = false;
			}
		}
		if (lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorate,lookAndFeel);

		org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());
		// Records whether the library path was already set, so the fallback below sets it only
		// when the osp_ejs property is absent.
		boolean path_defined = false;
		boolean under_ejs = false;
		try { if (System.getProperty("osp_ejs")!=null) { under_ejs=true; Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/"); path_defined = true; } } 
		catch (Exception ignored) { }
		// An absent or non-numeric "screen" property throws inside parseInt and leaves the default
		// screen unchanged.
		try { EjsControl.setDefaultScreen (Integer.parseInt( System.getProperty("screen") ) ); } catch (Exception ignored) { }
			
		if (!path_defined) {
			Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
		}
		return true;
	}

	/**
	 * Main method to run the application
	 * @param __args String[] From command line
	 */
	static public void main (String[] __args) {
		// Under the launcher this returns instead of exiting, so the host JVM keeps running.
		if (!_common_initialization(__args)) { if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); } 
		new mem2_freefall_air (__args);		
	}

	/**
	* Retrieves the view's component. This is used when we embed the simulation into another simulation
	* @param __args String[] The arguments (normally generated from the command line)
	* @param frame JFrame The player frame
	* @return JComponent
	*/
	static public JComponent getModelPane (String[] __args, JFrame frame) {
		if (!_common_initialization(__args)) return null;
		mem2_freefall_air __theModel = new mem2_freefall_air("drawingFrame",frame,null,null,__args,true);
        return (JComponent) (__theModel._getView().getComponent("drawingFrame"));
	}

	/**
	 * Constructor, used when running the model as an application
	 */
	public mem2_freefall_air () { this(null,null,null,null,null,false); }

	/**
	 * Constructor, used when running the model as an application
	 */
	public mem2_freefall_air (String[] ejsArgs) { this(null,null,null,null,ejsArgs,true); }
	/**
	 * Constructor with all the options
	 */
	public mem2_freefall_air (String __replaceName,Frame __frame,URL __url,org.colos.ejs.library.LauncherApplet __applet,String[] ejsArgs,boolean __autoplay) {
		__theArguments = ejsArgs;
		__theApplet = __applet;
		java.text.NumberFormat __numberFormat = java.text.NumberFormat.getInstance();
		if (__numberFormat instanceof java.text.DecimalFormat) {
			java.text.DecimalFormat __df = (java.text.DecimalFormat) __numberFormat;
			java.text.DecimalFormatSymbols __dfs = __df.getDecimalFormatSymbols();
			__dfs.setDecimalSeparator('.');
		}
		// The Simulation constructor assigns _simulation and _view itself and resets the model.
		// Arguments are processed only after the view exists.
		_simulation = new mem2_freefall_airSimulation (this,__replaceName,__frame,__url,__autoplay);
		_view = (mem2_freefall_airView) _simulation.getView();
		_simulation.processArguments(ejsArgs);
	}

	/*
	 * Retrieves the simulation view (that is the top element).
	 * Used mainly when we embed a simulation into another
	 * 
	 * @return View the top element
	 */
	public View _getView () { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }

	/**
	 * Efficient resets the model
	 */
	public void _resetModel () {
		// Restores the initial state. m, c_d, density, A and dt are not set here, so they keep
		// their current values.
		__isOn_evolution1 = true;
		__isOn_constraints1 = true;
		g = 9.8;
		t = 0;
		y = 0;
		v = 0;
		// The new ODE registers itself under "DiffEqns" and replaces the previous entry in
		// _privateOdesList.
		__Odei_evolution1 = new _Ode_evolution1();
	}
	/**
	 * initializes the system
	 */
	public void _initializeSolvers () {
		for (EJSODE __ode : _privateOdesList.values()) { 
			__ode.initializeSolver();
		}		
	}

	/**
	 * Initializes the model
	 */
	public void _initializeModel () {
		_initializeSolvers();
	}
	/**
	 * Reset the internal ODE solver
	 */
	public void _resetSolvers () {
		// Reinitialization only happens lazily, on the next step.
		__Odei_evolution1.resetSolver();
		_external.resetIC();
	}
	/**
	 * Executes a step of the model (simple)
	 */
	public void _stepModel() {
		// Evolution.
		if (__isOn_evolution1) __Odei_evolution1.step();
	}
	/**
	 * Updates the model (updates the values in the given interval of time)
	 */
	public void _updateModel () {
		// Constraints pass2.
		if (__isOn_constraints1) _constraints1();
	}

	/**
	 * Tries to free memory (should be called explicitly)
	 */
	public void _freeMemory() {
		// Until _resetModel creates a new ODE, _stepModel and _resetSolvers would fail on this
		// null.
		__Odei_evolution1 = null; 
		System.gc();
	}

	//----------------------------------------------------------------------
	// Odes code
	//----------------------------------------------------------------------

	protected java.util.Hashtable<String,EJSODE> _privateOdesList = new java.util.Hashtable<String,EJSODE>(); // Hashtable for private storage

	/**
	 * Retrieves an ODE.
	 * @param __name An ODE name
	 * @return the ODE with the given name
	 */
	public EJSODE _getODE (String __name) {
		try { 
			// Hashtable.get throws on a null name, and that case also returns null, like an
			// unknown name.
			return _privateOdesList.get(__name); 
		} catch (Exception exc) { 
			return null; 
		}
	}
	
	/**
	* Retrieves an ODE EventSolver.
	* @param __name An ODE name
	* @return the event solver of the ODE with the given name
	*/
	public org.opensourcephysics.numerics.ODEInterpolatorEventSolver _getEventSolver (String __name) {
		try { 
			return _privateOdesList.get(__name).getEventSolver(); 
		} catch (Exception exc) { 
			return null; 
		}
	}
	
	/**
	* Sets the solver class to solve an ODE.
	* @param __name String. The name of the ODE
	* @param __solverClass Class The class of the solver
	*/
	public void _setSolverClass (String __name,Class<?> __solverClass) { 
		try { 
			// An unknown name makes get return null; the call then throws, which is reported here
			// and not rethrown.
			_privateOdesList.get(__name).setSolverClass(__solverClass);
		} catch (Exception exc) {
			System.err.println("There is no ODE with this name " + __name);
		}
	}

	// Methods for external apps

    /**
     * The initialization command for external applications
     * @param _cmd String
     * @return A message sent by the external application
     */
    public String _externalInitCommand(String _cmd) {
    	return null;
    }
    public void _externalSetValues (boolean _external2model,ExternalApp _app) {
    }
    public void _externalGetValues (boolean _external2model,ExternalApp _app) {
    }

	private ExternalAppsHandler _external = new ExternalAppsHandler (this);

	//----------------------------------------------------------------------
	// Variables
	//----------------------------------------------------------------------

	public double m;
	public double c_d;
	public double density;
	public double A;
	public double g = 9.8;
	public double t = 0;
	public double dt;
	public double y = 0;
	public double v = 0;
	public double Fg;
	public double Fair;
	public double acc;
	public double F_net;
	private boolean __isOn_evolution1 = true;
	private boolean __isOn_constraints1 = true;

	// Enabling and disabling of pages

	public void _setPageEnabled (String _pageName,boolean _enabled) {
		boolean _found = false;
		// Enabling or disabling the evolution page forces a solver reinitialization, so stepping
		// resumes from the current y, v and t. Page names must match exactly.
		if ("DiffEqns".equals(_pageName)) { _found = true; __isOn_evolution1 = _enabled; _resetSolvers(); } // Page evolution1
		if ("FixRel Page".equals(_pageName)) { _found = true; __isOn_constraints1 = _enabled; } // Page constraints1
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}

	//----------------------------------------------------------------------
	// Void. Section evolution1
	//----------------------------------------------------------------------

	private class _Ode_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;
		private org.opensourcephysics.numerics.ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true; 
		private boolean __mustReinitialize = true;

		_Ode_evolution1 () {
			__solverClass = org.opensourcephysics.numerics.rk.CashKarp45.class;
			__instantiateSolver ();
			_privateOdesList.put("DiffEqns", this);
		}

		public org.opensourcephysics.numerics.ODEInterpolatorEventSolver getEventSolver () { return __eventSolver; }
		
		public void setSolverClass (Class<?> _solverClass) {
			__solverClass = _solverClass;
			__instantiateSolver ();			
		}
		/**
		 * A fresh zeroed state array is filled from the model. The solver class must declare a
		 * constructor taking a single ODE.
		 */
		private void __instantiateSolver () {
			__state = new double [3];
			__pushState ();
			// Instantiate the solver
			try {
				java.lang.reflect.Constructor<?> solverConstructor = __solverClass.getDeclaredConstructor(ODE.class);
				__solver = (ODESolverInterpolator) solverConstructor.newInstance(this);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			__eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
			// Forces initializeSolver on the next step so that the new event solver receives its
			// settings.
			__mustInitialize = true;
		}
		public void setEnabled (boolean _enabled) { __isEnabled = _enabled; }
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize ()         {
			return __eventSolver.getSolver().getInternalStepSize();
		}
		public void initializeSolver () {
			__pushState ();
			// Step size 0.05, with both tolerances at 1e-5 and at most 10000 internal steps per
			// call.
			__eventSolver.initialize(0.05);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			// With exceptions disabled, a failed step is signalled by a NaN return value, which
			// __privateStep checks.
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		private void __pushState () {
			int iState = 0;
			// A value changed outside the solver, for example from the view, flags a
			// reinitialization so that the solver does not continue from stale internal data.
			if ( __state[iState]!=y ) { __mustReinitialize = true; }
			__state[iState++] = y;
			if ( __state[iState]!=v ) { __mustReinitialize = true; }
			__state[iState++] = v;
			if ( __state[iState]!=t ) { __mustReinitialize = true; }
			__state[iState++] = t;
		}
		public void resetSolver() { __mustReinitialize = true;  }
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component mainWindow = _view.getComponent(_simulation.getMainWindow());
			// YES ignores every later error of this ODE instance, and CANCEL pauses. NO continues,
			// but asks again on the next failure.
			int answer = JOptionPane.showConfirmDialog(mainWindow, mem2_freefall_airSimulation.getEjsString("ODEError.Continue"), 
					mem2_freefall_airSimulation.getEjsString("Error"), 
					JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer==JOptionPane.YES_OPTION) {
				__ignoreErrors = true;
			} else if (answer==JOptionPane.CANCEL_OPTION) _pause();			
		}
		
		public double step() { return __privateStep(false); }
		public double solverStep() { return __privateStep(true); }		
		private double __privateStep(boolean useMaxStep) {
			double current = 0;
			// A disabled ODE returns 0 and leaves y, v and t untouched.
			if (!__isEnabled) return current;
			if (__mustInitialize) { initializeSolver(); }

			// Settings are reapplied on every step, so changes made between steps through the
			// event solver are overridden.
			__eventSolver.setStepSize(0.05);
			__eventSolver.setInternalStepSize(0.05);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__pushState ();
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			current = useMaxStep ? __eventSolver.maxStep() : __eventSolver.step(); 
			int iState = 0;
			// The state is copied back to the model in the same order as __pushState.
			y = __state[iState++];
			v = __state[iState++];
			t = __state[iState++];
			if (Double.isNaN(current)) __errorAction();
			return current;
		}
		public double[] getState () { return __state; }
		public void getRate (double[] __state,double[] __rate) {
			// Solve for differential variables
			__rate[__rate.length-1] = 0;
			int iState = -1; // -1 because the index is incremented before each read
			double y = __state[++iState];
			double v = __state[++iState];
			double t = __state[++iState];
			int iRate = 0;
			__rate[iRate++] = v;
			// y points up and the body falls with v ≤ 0, so the v² drag acts upward. Example: m=1,
			// density=1.2, c_d=0.5, A=0.1 gives a drag of 0.03·v². The acceleration is zero at v²
			// ≈ 326.7, so the terminal speed is about 18.1 m/s.
			__rate[iRate++] = (0.5 * density * c_d * A * v * v)/m - g;
			__rate[iRate++] = 1;
		}

	} // end of _Ode_evolution1 class
	private _Ode_evolution1 __Odei_evolution1;

	//----------------------------------------------------------------------
	// Void. Section constraints1
	//----------------------------------------------------------------------

	public void _constraints1 () {
		// Fg and Fair are magnitudes, and F_net is positive downward. acc uses the upward sign, so
		// acc = -F_net/m. An m of zero makes acc infinite or NaN.
		Fg = m * g;
		Fair = 0.5 * density * c_d * A * v * v;
		F_net = Fg - Fair;
		acc = (0.5 * density * c_d * A * v * v)/m - g;
	}

	//----------------------------------------------------------------------
	// Void. Functions
	//----------------------------------------------------------------------

	public void _method_for_playPauseButton_actionOn () {
_play();
	}

	public void _method_for_playPauseButton_actionOff () {
_pause();
	}

	public void _method_for_resetButton_action () {
_reset();
	}

	//----------------------------------------------------------------------
	// Functions
	//----------------------------------------------------------------------

	public double _method_for_plottingPanel2_minimumX() {
		// Fg/m equals g, so the x extent is ±9.8/8 = ±1.225.
		return - Fg/m/8;
	}

	public double _method_for_plottingPanel2_maximumX() {
		return  Fg/m/8;
	}

	public double _method_for_Fair_vector_sizeY() {
		// Drag is drawn upward (positive) and gravity downward (negative). With g=9.8, the gravity
		// arrow is -0.98 long.
		return Fair/m/10;
	}

	public double _method_for_Fg_vector_sizeY() {
		return -Fg/m/10;
	}

}
