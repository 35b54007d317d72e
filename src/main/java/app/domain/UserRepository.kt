package app.domain

import app.database.UserDao

/**
 * The users known on this device.
 */
class UserRepository(val userDao: UserDao)
