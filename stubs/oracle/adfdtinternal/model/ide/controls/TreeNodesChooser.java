/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.TreeNodesChooser: the choice of nodes a DetailAppModelView offers; here every data control node and accessor is offered, so it carries no state. */
package oracle.adfdtinternal.model.ide.controls;

public class TreeNodesChooser {
}
