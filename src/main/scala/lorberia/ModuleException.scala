package lorberia

/**
 * Raised by a module: the message and the name of the module that raised it
 */
class ModuleException(message: String, module: String) extends Exception(module + ": " + message)
