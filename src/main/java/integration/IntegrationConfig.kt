package integration

import storage.SharedPrefsStorage

/**
 * The network's settings for the integrated apps, as stored on this device.
 */
class IntegrationConfig(val sharedPrefsStorage: SharedPrefsStorage)
