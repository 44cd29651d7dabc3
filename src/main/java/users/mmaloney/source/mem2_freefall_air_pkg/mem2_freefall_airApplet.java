/*
 * Runs the free-fall model as an applet. The static block switches off the optional OSP tools when
 * the class loads, before any instance exists. init adds the resource search paths and then builds
 * the model, either inside the parent frame or standalone. It then caches the simulation and view
 * the model created and starts the simulation. Reset, initialize and stop pass straight through to
 * the model.
 */
package users.mmaloney.source.mem2_freefall_air_pkg;

public class mem2_freefall_airApplet extends org.colos.ejs.library.LauncherApplet 
{

  public mem2_freefall_airApplet () { super(); }

	// Skip loading the optional OSP tools
	static { 
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}
	
	public void init() {
		super.init();

		// Set the ResourceLoader search paths
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/" + mem2_freefall_air._getModelDirectory());

		// For browser search
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase() + mem2_freefall_air._getModelDirectory());
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(mem2_freefall_air._getModelDirectory()); // for application
		
		// With a parent frame, the model is built with "drawingFrame" as its replace name, so that
		// window's content goes into that frame.
		if (getParentFrame()!=null) {
			_model = new mem2_freefall_air ("drawingFrame",getParentFrame(),getCodeBase(),this,null,true); // the constructor will call setModel()
			_simulation = _model._getSimulation();
			_view = _model._getView();			
		}
		else { // Running without parentFrame
			_model = new mem2_freefall_air (null,null,getCodeBase(),this,null,true);  // the constructor will call setModel()
			_simulation = _model._getSimulation();
			_view = _model._getView();			
		}
		// This must come after _simulation is assigned in either branch, or the call would hit a
		// null field.
		_simulation.initEmersion();
	}

	public void _reset () { _model._reset(); }
	
	public void _initialize () { _model._initialize(); } 

  public void stop()                { 
  	_model._onExit(); 
  }
}
