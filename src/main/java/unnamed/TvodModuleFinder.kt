/*
 * Returns the first interactive module config whose id is "tvod", or null when none matches;
 * checkSurvey receives it as its lookup.
 */
package unnamed

import vn.brivinia.mytvb2c.model.InteractiveModel

object TvodModuleFinder :
    ((List<InteractiveModel.ModuleInteractiveConfigModel>) -> InteractiveModel.ModuleInteractiveConfigModel?) {
    override fun invoke(modules: List<InteractiveModel.ModuleInteractiveConfigModel>): InteractiveModel.ModuleInteractiveConfigModel? =
        modules.firstOrNull { it.id == "tvod" }
}
