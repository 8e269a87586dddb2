// Stand-in for an unidentified handler that TaskAction hands to ActionTask.
package action

class ActionHandler
