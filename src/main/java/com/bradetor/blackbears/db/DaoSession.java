/*
 * Holds one DAO per entity for a single session. Each DAO is built on a private copy of the
 * master's config with its own identity scope. The constructor must run in order: copy the config,
 * set its scope, build the DAO, then register it by entity class. That last step lets generic
 * calls such as insert(entity) find the right DAO. clear empties every cache, after which loads
 * read fresh from the database.
 */
package com.bradetor.blackbears.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bradetor.blackbears.bean.DuiZhenTuiJianBean;
import com.bradetor.blackbears.bean.MessageBean;
import com.bradetor.blackbears.bean.MessageDataBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig duiZhenTuiJianBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig messageDataBeanDaoConfig;

    private final DuiZhenTuiJianBeanDao duiZhenTuiJianBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final MessageDataBeanDao messageDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope stays separate and the master's shared
        // config is left untouched.
        duiZhenTuiJianBeanDaoConfig = daoConfigMap.get(DuiZhenTuiJianBeanDao.class).clone();
        // The scope type decides whether loaded entities are cached; it must be set before the DAO
        // is built on this config.
        duiZhenTuiJianBeanDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        messageDataBeanDaoConfig = daoConfigMap.get(MessageDataBeanDao.class).clone();
        messageDataBeanDaoConfig.initIdentityScope(type);

        // Built only after its config has a scope, so the DAO sees the cache from its first call.
        duiZhenTuiJianBeanDao = new DuiZhenTuiJianBeanDao(duiZhenTuiJianBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        messageDataBeanDao = new MessageDataBeanDao(messageDataBeanDaoConfig, this);

        // Maps entity class to DAO for the session's generic insert, update, delete and load
        // calls.
        registerDao(DuiZhenTuiJianBean.class, duiZhenTuiJianBeanDao);
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(MessageDataBean.class, messageDataBeanDao);
    }
    
    /**
     * Call after writing through raw SQL or another session; otherwise cached entities keep stale
     * values.
     */
    public void clear() {
        duiZhenTuiJianBeanDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
        messageDataBeanDaoConfig.clearIdentityScope();
    }

    public DuiZhenTuiJianBeanDao getDuiZhenTuiJianBeanDao() {
        return duiZhenTuiJianBeanDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public MessageDataBeanDao getMessageDataBeanDao() {
        return messageDataBeanDao;
    }

}
