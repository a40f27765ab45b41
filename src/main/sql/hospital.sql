-- The hospitals of the search screen (raw/hospital, read by SearchActivity by city and name).
CREATE TABLE unit (UNIT_ID TEXT PRIMARY KEY, CITY_ID TEXT NOT NULL, UNIT_NAME TEXT NOT NULL, CFG_VALUE TEXT, ADDRESS TEXT);
INSERT INTO unit VALUES ('1', '1', '中心社区医院', '一级甲等', '北京市东城区和平里街道1号');
INSERT INTO unit VALUES ('2', '1', '东城社区医院', '二级甲等', '北京市东城区东四北大街8号');
INSERT INTO unit VALUES ('5', '1', '朝阳社区卫生服务中心', '一级甲等', '北京市朝阳区朝阳路12号');
INSERT INTO unit VALUES ('3', '5', '福田社区健康服务中心', '一级甲等', '深圳市福田区福华路3号');
INSERT INTO unit VALUES ('4', '5', '南山社区医院', '二级甲等', '深圳市南山区南山大道88号');
INSERT INTO unit VALUES ('6', '5', '深圳市人民医院', '三级甲等', '深圳市罗湖区东门北路1017号');
